/*
 * Home tab that shows two lists from DataManager: a RecyclerView of the "super" entries and a
 * pager of "top" cards. Both adapters report taps back to this fragment, which opens
 * TinderActivity for the chosen entry.
 */
package com.drarevo.vedroid.fr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.drarevo.vedroid.R;
import com.drarevo.vedroid.adapter.TinderCardAdapter;
import com.drarevo.vedroid.adapter.TinderLayAdapter;
import com.drarevo.vedroid.databinding.Fragment1Binding;
import com.drarevo.vedroid.model.Tinder;
import com.drarevo.vedroid.ui.TinderActivity;
import com.drarevo.vedroid.util.DataManager;
import com.drarevo.vedroid.util.TinderListener;

public class Fragment1 extends Fragment implements TinderListener {

    private Fragment1Binding binding;
    private Activity ctx;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // The cast requires the host to be an Activity. onAttach runs before onCreateView and
        // onStart, so ctx is set before the adapters use it.
        this.ctx = (Activity) ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment1, container, false);

        TinderLayAdapter tinderLayAdapter = new TinderLayAdapter(DataManager.getSuper(ctx));
        tinderLayAdapter.setListener(this);
        binding.recyclerView.setAdapter(tinderLayAdapter);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new card adapter is built on every onStart, so the top list is reloaded each time the
        // fragment becomes visible again.
        TinderCardAdapter tinderCardAdapter = new TinderCardAdapter(DataManager.getTop(ctx));
        tinderCardAdapter.setListener(this);
        binding.pagerView.setAdapter(tinderCardAdapter);
    }

    @Override
    public void onClick(Tinder tinder, int pos) {
        // Tinder is Parcelable, so it can travel as an extra, together with its adapter position.
        startActivity(new Intent(ctx, TinderActivity.class).putExtra("tinder", tinder).putExtra("pos", pos));
    }

}
