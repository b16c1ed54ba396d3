/*
 * Maps a layout resource id to the binding class for that layout; the androidx
 * DataBinderMapperImpl registers this mapper, and DataBindingUtil then looks up bindings through
 * it, for example when TinderActivity sets ui_tinder as its content. Only the single-root-view
 * lookup is answered; the other overrides give null or 0 whatever their input.
 */
package com.drarevo.vedroid;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarevo.vedroid.databinding.Fragment1Binding;
import com.drarevo.vedroid.databinding.Fragment2Binding;
import com.drarevo.vedroid.databinding.UiEditBinding;
import com.drarevo.vedroid.databinding.UiLoadingBinding;
import com.drarevo.vedroid.databinding.UiMainBinding;
import com.drarevo.vedroid.databinding.UiSplashBinding;
import com.drarevo.vedroid.databinding.UiTinderBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each layout is tested in turn and a new binding is built over the given root view, so
        // each call inflates nothing and only wraps views that already exist.
        if (layoutId == R.layout.fragment1) return new Fragment1Binding(component, view);
        if (layoutId == R.layout.fragment2) return new Fragment2Binding(component, view);
        if (layoutId == R.layout.ui_edit) return new UiEditBinding(component, view);
        if (layoutId == R.layout.ui_loading) return new UiLoadingBinding(component, view);
        if (layoutId == R.layout.ui_main) return new UiMainBinding(component, view);
        if (layoutId == R.layout.ui_splash) return new UiSplashBinding(component, view);
        if (layoutId == R.layout.ui_tinder) return new UiTinderBindingImpl(component, view);
        // An id that matches none of the seven layouts gives null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are never mapped, so this gives null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag maps to 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
