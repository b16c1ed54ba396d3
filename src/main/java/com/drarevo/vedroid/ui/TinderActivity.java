/*
 * Match screen for one entry, opened with the entry under "tinder" and its list position under
 * "pos". onCreate binds the entry's photo, name and description, the user's own photo, and a match
 * percentage derived from the position, then wires a share button and a web search button. The
 * percentage is computed once and shared by the indicator and the share text.
 */
package com.drarevo.vedroid.ui;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.drarevo.vedroid.R;
import com.drarevo.vedroid.databinding.UiTinderBinding;
import com.drarevo.vedroid.model.Me;
import com.drarevo.vedroid.model.Tinder;
import com.drarevo.vedroid.util.DataManager;

public class TinderActivity extends AppCompatActivity {

    UiTinderBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ui_tinder);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The entry must be in the intent; without it getName below throws.
        Tinder tinder = getIntent().getParcelableExtra("tinder");
        int n = DataManager.getSuper(this).size();
        // Integer division from position and list size: with 6 entries, pos 0 gives 100 and pos 1
        // gives 100*5/6 = 83. A missing pos counts as 0; an empty list would divide by zero.
        int match = 100 * (n - getIntent().getIntExtra("pos", 0)) / n;
        setTitle(tinder.getName());
        Glide.with(this).load(tinder.getPhoto()).into(binding.tinderPhoto);
        // Uses the stored profile photo when a profile and photo exist, else the vc_man drawable.
        Glide.with(this).load((Me.getInstance(this) != null) && (Me.getInstance(this).getPhoto() != null) ? Me.getInstance(this).getPhoto() : R.drawable.vc_man).into(binding.mePhoto);
        binding.tinderDes.setText(tinder.getDes());
        binding.tinderPercent.setProgress(match, 100);
        // The chooser wraps a plain-text send whose text is tinder_share filled with the name and
        // the same match value.
        binding.btnSend.setOnClickListener(v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.tinder_share, tinder.getName(), match)), null)));
        // Asks any web search handler to look up the entry's name.
        binding.btnWhere.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, tinder.getName())));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back.
        if (item.getItemId() == android.R.id.home) { onBackPressed(); return true; }
        return super.onOptionsItemSelected(item);
    }
}
