/*
 * Binding for fragment1 that exposes its pager and list. The ids go to SimpleBinding in this
 * order, so pager_view lands in views[1] and recycler_view in views[2]; reordering the ids means
 * changing both indices.
 */
package com.drarevo.vedroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarevo.vedroid.R;

public class Fragment1Binding extends SimpleBinding {

    public final ViewPager2 pagerView;
    public final RecyclerView recyclerView;

    public Fragment1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, R.id.pager_view, R.id.recycler_view);
        pagerView = (ViewPager2) views[1];
        recyclerView = (RecyclerView) views[2];
    }
}
