/*
 * Binds a list of ToolItem rows into a RecyclerView, each row a single TextView showing the tool's
 * name. Each holder keeps the item it was last bound to. A tap on a row builds an intent for
 * MainActivity that carries that item's launch mode inside a nested Bundle. setItems replaces the
 * whole list and redraws every row.
 */
package net.lanretia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the tool list; a tap opens the main screen in the tool's launch mode.
 */
public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolHolder> {
    private final Activity activity;
    /**
     * Starts empty, so getItemCount is zero until setItems is called.
     */
    private List<ToolItem> items = new ArrayList<>();

    public ToolAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself, not a copy; a null list would fail in getItemCount.
     */
    public void setItems(List<ToolItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ToolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The layout's root
        // must be a TextView, since onBindViewHolder casts itemView to one.
        return new ToolHolder(LayoutInflater.from(activity).inflate(R.layout.sdk_tool_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ToolHolder holder, int position) {
        // Stores the item on the holder, so onClick uses the item shown when the tap happens, even
        // after the holder is reused for another position.
        holder.item = items.get(position);
        ((TextView) holder.itemView).setText(holder.item.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Opens MainActivity with the launch mode in the bundle that MainActivity reads.
     */
    class ToolHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ToolItem item;

        ToolHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The launch mode goes into a Bundle under EXTRA_LAUNCH_MODE, and that Bundle goes
            // into the intent under EXTRA_BUNDLE. A reader must call getBundleExtra and then
            // getInt.
            Bundle bundle = new Bundle();
            bundle.putInt(PrefKeys.EXTRA_LAUNCH_MODE, item.getLaunchMode());
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra(PrefKeys.EXTRA_BUNDLE, bundle);
            activity.startActivity(intent);
        }
    }
}
