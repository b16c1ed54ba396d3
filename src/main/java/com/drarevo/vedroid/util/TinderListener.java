/*
 * Callback the list adapters call with the tapped entry and its position.
 */
package com.drarevo.vedroid.util;

import com.drarevo.vedroid.model.Tinder;

public interface TinderListener {
    void onClick(Tinder tinder, int pos);
}
