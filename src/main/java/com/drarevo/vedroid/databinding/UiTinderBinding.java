/*
 * Abstract binding for ui_tinder, the match screen, whose seven views are handed in as constructor
 * arguments rather than looked up by id as in SimpleBinding. The subclass produced for ui_tinder
 * finds the views and the local field count and passes them up; TinderActivity then only reads
 * these final fields. Each field is set once, before any caller can see the binding.
 */
package com.drarevo.vedroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UiTinderBinding extends ViewDataBinding {

    public final MaterialButton btnSend;
    public final MaterialButton btnWhere;
    public final CircleImageView mePhoto;
    public final TextView tinderDes;
    public final CircularProgressIndicator tinderPercent;
    public final CircleImageView tinderPhoto;
    public final Toolbar toolbar;

    protected UiTinderBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnSend, MaterialButton btnWhere,
            CircleImageView mePhoto, TextView tinderDes, CircularProgressIndicator tinderPercent, CircleImageView tinderPhoto, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.btnSend = btnSend;
        this.btnWhere = btnWhere;
        this.mePhoto = mePhoto;
        this.tinderDes = tinderDes;
        this.tinderPercent = tinderPercent;
        this.tinderPhoto = tinderPhoto;
        this.toolbar = toolbar;
    }
}
