/*
 * Does the same label-keyed FavoriteStore toggle as DetailFavoriteClickListener, swapping the icon
 * between n2 and n3, but never asks the activity to refresh its lists.
 */
package net.lanretia;

import android.view.View;
import android.widget.ImageView;

import com.melrinor.flashlight.activity.NotificationDetailActivity;
import com.flashlight.red.brightest.ledlight.R;

public class DetailFavoriteToggleListener implements View.OnClickListener {
    final NotificationDetailActivity activity;
    final AppItem item;
    final ImageView icon;

    public DetailFavoriteToggleListener(NotificationDetailActivity activity, AppItem item, ImageView icon) {
        this.activity = activity;
        this.item = item;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        // The icon is set right after each store change, so after a click the image matches the
        // stored state.
        if (FavoriteStore.getInstance().isFavorite(this.item.getLabel())) {
            FavoriteStore.getInstance().removeFavorite(this.item.getLabel());
            this.icon.setImageResource(R.drawable.n2);
        } else {
            FavoriteStore.getInstance().addFavorite(this.item.getLabel());
            this.icon.setImageResource(R.drawable.n3);
        }
    }
}
