/*
 * RecyclerView adapter for a list of Tinder entries, in one of two row layouts. onCreateViewHolder
 * inflates the layout fixed at construction, Holder finds the photo, name and age views once per
 * row, and onBindViewHolder fills them from the entry at that position and wires the row click to
 * the listener. setListener must be called before any row is clicked, because the click handler
 * calls the listener directly.
 */
package com.drarevo.vedroid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarevo.vedroid.R;
import com.drarevo.vedroid.model.Tinder;
import com.drarevo.vedroid.util.TinderListener;

import java.util.List;

public class TinderLayAdapter extends RecyclerView.Adapter<TinderLayAdapter.Holder> {

    private final List<Tinder> list;
    private final int layout;
    private TinderListener listener;

    public TinderLayAdapter(List<Tinder> list) {
        this(list, R.layout.item_tinder);
    }

    /**
     * Package-private, so subclasses such as TinderCardAdapter can choose another row layout.
     */
    TinderLayAdapter(List<Tinder> list, int layout) {
        this.list = list;
        this.layout = layout;
    }

    public void setListener(TinderListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Tinder tinder = list.get(position);
        Glide.with(holder.photo).load(tinder.getPhoto()).into(holder.photo);
        holder.name.setText(tinder.getName());
        // A row layout without item_age leaves age null, so the age text is only set where that
        // view exists.
        if (holder.age != null) holder.age.setText(tinder.getAge());
        // The position is read when the click happens, not at bind time, so it stays right after
        // rows move.
        holder.itemView.setOnClickListener(v -> listener.onClick(tinder, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView name, age;

        Holder(View view) {
            super(view);
            photo = view.findViewById(R.id.item_photo);
            name = view.findViewById(R.id.item_name);
            age = view.findViewById(R.id.item_age);
        }
    }
}
