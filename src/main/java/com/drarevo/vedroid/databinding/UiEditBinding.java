/*
 * Binding for the ui_edit profile editor. Six ids are passed in field order, so views[1] to
 * views[6] are the toolbar, photo, name field, date picker, save button and privacy text. Each
 * slot is cast on construction, so a view of another type under one of these ids fails there, and
 * an id absent from the layout leaves its field null.
 */
package com.drarevo.vedroid.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.drarevo.vedroid.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class UiEditBinding extends SimpleBinding {

    public final Toolbar toolbar;
    public final CircleImageView editPhoto;
    public final EditText editName;
    public final DatePicker editDate;
    public final MaterialButton editButton;
    public final TextView editPrivacy;

    public UiEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, R.id.toolbar, R.id.edit_photo, R.id.edit_name, R.id.edit_date, R.id.edit_button, R.id.edit_privacy);
        toolbar = (Toolbar) views[1];
        editPhoto = (CircleImageView) views[2];
        editName = (EditText) views[3];
        editDate = (DatePicker) views[4];
        editButton = (MaterialButton) views[5];
        editPrivacy = (TextView) views[6];
    }
}
