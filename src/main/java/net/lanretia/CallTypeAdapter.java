/*
 * Binds a list of named image items to a RecyclerView and highlights, in the accent colour, the
 * item whose name equals the call theme in SettingsStore. A tap writes that item's name to
 * SettingsStore, rebinds every row so the highlight moves, and asks the activity to refresh its
 * preview. The selection is kept only in SettingsStore, not in the adapter, so every bind reads it
 * again.
 */
package net.lanretia;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.activity.CallSelectDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The caller screen themes: each row shows the theme's image (the item's value) and the stored
 * theme is marked; a tap stores the tapped theme (the item's name) and redraws the preview.
 */
public class CallTypeAdapter extends RecyclerView.Adapter<CallTypeAdapter.ThemeHolder> {
    final CallSelectDetailActivity activity;
    List<NamedValueStruct> items;

    public CallTypeAdapter(CallSelectDetailActivity activity, List<NamedValueStruct> items) {
        this.activity = activity;
        // A null list is replaced by an empty one, so getItemCount starts at 0 instead of failing.
        this.items = items == null ? new ArrayList<NamedValueStruct>() : items;
    }

    public void setItems(List<NamedValueStruct> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeHolder(LayoutInflater.from(activity).inflate(R.layout.call_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeHolder holder, int position) {
        NamedValueStruct item = items.get(position);
        // The root of the inflated row layout must be an ImageView, or this cast throws.
        ImageView image = (ImageView) holder.itemView;
        image.setImageResource(item.getValue());
        // equals is called on the item's name, so names must be non-null; a null stored theme
        // leaves every row unmarked, because equals(null) is false.
        boolean selected = item.getName().equals(SettingsStore.getInstance().getCallTheme());
        image.setBackgroundColor(selected ? ContextCompat.getColor(activity, R.color.colorAccent) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ThemeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ThemeHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The theme is stored before the rebind, so each onBindViewHolder call already sees
            // the new name and moves the highlight in one pass.
            SettingsStore.getInstance().setCallTheme(items.get(getAdapterPosition()).getName());
            notifyDataSetChanged();
            CallSelectDetailActivity.refreshPreview(activity);
        }
    }
}
