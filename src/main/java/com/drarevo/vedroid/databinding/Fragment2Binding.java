/*
 * Binding for fragment2 that exposes only its list; recycler_view is the one id passed, so its
 * view is in views[1].
 */
package com.drarevo.vedroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevo.vedroid.R;

public class Fragment2Binding extends SimpleBinding {

    public final RecyclerView recyclerView;

    public Fragment2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, R.id.recycler_view);
        recyclerView = (RecyclerView) views[1];
    }
}
