/*
 * Main screen with a toolbar header for the user's name and photo, a bottom navigation that swaps
 * three tab fragments in one container, and an edit button that opens EditActivity.
 */
package com.drarevo.vedroid.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.drarevo.vedroid.R;
import com.drarevo.vedroid.databinding.UiMainBinding;
import com.drarevo.vedroid.fr.Fragment1;
import com.drarevo.vedroid.fr.Fragment2;
import com.drarevo.vedroid.fr.Fragment3;
import com.drarevo.vedroid.model.Me;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public class MainActivity extends AppCompatActivity implements BottomNavigation.OnMenuItemSelectionListener {

    UiMainBinding binding;
    Fragment f1, f2, f3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ui_main);
        setSupportActionBar(binding.toolbar);
        // The three fragments are created once and reused, so each tab switch replaces the
        // container with the same instance.
        f1 = new Fragment1(); f2 = new Fragment2(); f3 = new Fragment3();
        binding.navigation.setMenuItemSelectionListener(this);
        // Shows the first tab without waiting for a navigation event.
        changeFragment(0);
        binding.btnEdit.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, EditActivity.class)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If Me.getInstance returns null, getName throws. The catch swallows it and leaves the
        // header unchanged.
        try {
            binding.meName.setText(Me.getInstance(MainActivity.this).getName());
            // onStart also runs when returning from EditActivity, so the header picks up edits.
            Glide.with(MainActivity.this).load((Me.getInstance(MainActivity.this) != null) && (Me.getInstance(MainActivity.this).getPhoto() != null) ? Me.getInstance(MainActivity.this).getPhoto() : R.drawable.vc_man).into(binding.mePhoto);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onMenuItemSelect(@IdRes int itemId, int position, boolean fromUser) {
        changeFragment(position);
    }

    /**
     * Position 1 shows the second tab and 2 the third. Any other value, including 0, falls back to
     * the first.
     */
    private void changeFragment(int pos) {
        switch (pos) {
            case 1: getSupportFragmentManager().beginTransaction().replace(R.id.container, f2).commit(); break;
            case 2: getSupportFragmentManager().beginTransaction().replace(R.id.container, f3).commit(); break;
            default: getSupportFragmentManager().beginTransaction().replace(R.id.container, f1).commit(); break;
        }
    }

    /**
     * Selecting the current tab again does nothing.
     */
    @Override
    public void onMenuItemReselect(@IdRes int itemId, int position, boolean fromUser) {

    }
}
