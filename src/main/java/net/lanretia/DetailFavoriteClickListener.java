/*
 * Toggles one app's favorite mark on each click, keyed by its label in the shared FavoriteStore,
 * and sets the icon to match. It then asks the detail activity to refresh its lists.
 */
package net.lanretia;

import android.view.View;
import android.widget.ImageView;

import com.melrinor.flashlight.activity.NotificationDetailActivity;
import com.flashlight.red.brightest.ledlight.R;

public class DetailFavoriteClickListener implements View.OnClickListener {
    final NotificationDetailActivity activity;
    final AppItem item;
    final ImageView icon;

    public DetailFavoriteClickListener(NotificationDetailActivity activity, AppItem item, ImageView icon) {
        this.activity = activity;
        this.item = item;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        // The state is read at click time, so clicks alternate: a favorite is removed and shows
        // n2, otherwise it is added and shows n3.
        if (FavoriteStore.getInstance().isFavorite(this.item.getLabel())) {
            FavoriteStore.getInstance().removeFavorite(this.item.getLabel());
            this.icon.setImageResource(R.drawable.n2);
        } else {
            FavoriteStore.getInstance().addFavorite(this.item.getLabel());
            this.icon.setImageResource(R.drawable.n3);
        }
        // This runs after the store has changed, so the refresh happens after the new state is
        // written.
        NotificationDetailActivity.refreshLists(this.activity);
    }
}
