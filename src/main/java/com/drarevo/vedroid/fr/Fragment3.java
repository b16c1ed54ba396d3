/*
 * Third tab that only inflates its layout, keeping the host Activity from onAttach.
 */
package com.drarevo.vedroid.fr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevo.vedroid.R;

public class Fragment3 extends Fragment {

    private Activity ctx;
    RecyclerView recyclerFriend;
    TextView title;

    private int sfera = 1;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        this.ctx = (Activity) ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Nothing is bound to the inflated views.
        return inflater.inflate(R.layout.fragment3, container, false);
    }

}
