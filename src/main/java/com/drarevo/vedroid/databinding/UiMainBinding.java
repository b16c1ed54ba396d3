/*
 * Binding for ui_main, the profile header and tab bar. The five ids are passed in field order, so
 * views[1] to views[5] become the toolbar, photo, name, edit button and BottomNavigation. Each
 * cast runs in the constructor, so a mismatched view type fails at binding time.
 */
package com.drarevo.vedroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.drarevo.vedroid.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;
import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public class UiMainBinding extends SimpleBinding {

    public final Toolbar toolbar;
    public final CircleImageView mePhoto;
    public final TextView meName;
    public final MaterialButton btnEdit;
    public final BottomNavigation navigation;

    public UiMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, R.id.toolbar, R.id.me_photo, R.id.me_name, R.id.btn_edit, R.id.navigation);
        toolbar = (Toolbar) views[1];
        mePhoto = (CircleImageView) views[2];
        meName = (TextView) views[3];
        btnEdit = (MaterialButton) views[4];
        navigation = (BottomNavigation) views[5];
    }
}
