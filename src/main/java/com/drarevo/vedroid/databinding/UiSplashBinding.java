/*
 * Binding for ui_splash that exposes the WebView with id splash, found at views[1] as the single
 * id passed.
 */
package com.drarevo.vedroid.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import com.drarevo.vedroid.R;

public class UiSplashBinding extends SimpleBinding {

    public final WebView splash;

    public UiSplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, R.id.splash);
        splash = (WebView) views[1];
    }
}
