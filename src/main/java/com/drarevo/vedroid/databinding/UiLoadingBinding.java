/*
 * Binding for ui_loading; it passes no ids, so views has only the unused slot 0 and no fields.
 */
package com.drarevo.vedroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class UiLoadingBinding extends SimpleBinding {

    public UiLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
