/*
 * Shows the same Tinder list as TinderLayAdapter but inflates item_card for every row.
 */
package com.drarevo.vedroid.adapter;

import com.drarevo.vedroid.R;
import com.drarevo.vedroid.model.Tinder;

import java.util.List;

public class TinderCardAdapter extends TinderLayAdapter {

    public TinderCardAdapter(List<Tinder> list) {
        super(list, R.layout.item_card);
    }
}
