/*
 * Activity that only shows the loading layout through data binding.
 */
package com.drarevo.vedroid.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarevo.vedroid.R;
import com.drarevo.vedroid.databinding.UiLoadingBinding;

public class LoadingActivity extends AppCompatActivity {

    UiLoadingBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ui_loading);
    }
}
