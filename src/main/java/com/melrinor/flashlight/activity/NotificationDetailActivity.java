/*
 * Builds the notification flash screen. onCreate shows the stored switch state, wires the toggle
 * and close listeners, and fills both app lists through refreshLists. fillList inflates one row
 * per AppItem with its icon, its label and a star that reflects FavoriteStore. The star's listener
 * type depends on which list the row is in. Listeners outside the class redraw through the static
 * refreshLists and getToggleImage.
 */
package com.melrinor.flashlight.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flashlight.red.brightest.ledlight.R;

import net.lanretia.AppItem;
import net.lanretia.AppScanner;
import net.lanretia.BaseTransparentActivity;
import net.lanretia.DetailCloseClickListener;
import net.lanretia.DetailFavoriteClickListener;
import net.lanretia.DetailFavoriteToggleListener;
import net.lanretia.DetailToggleClickListener;
import net.lanretia.FavoriteStore;
import net.lanretia.SettingsStore;

import java.util.List;

/**
 * Notification flash switch and the apps whose notifications blink the flash: the whitelisted
 * apps first, then the other user apps, each with a favourite star.
 */
public class NotificationDetailActivity extends BaseTransparentActivity {
    private ImageView toggleImage;
    private ImageView closeButton;
    private LinearLayout whitelistList;
    private LinearLayout otherList;

    /**
     * Static accessors for the listeners in net.lanretia.
     */
    public static ImageView getToggleImage(NotificationDetailActivity activity) {
        return activity.toggleImage;
    }

    /**
     * Public bridge so listeners in another package can rebuild both lists, because refreshLists
     * itself is private.
     */
    public static void refreshLists(NotificationDetailActivity activity) {
        activity.refreshLists();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notify_detail);
        toggleImage = findViewById(R.id.notify_toggle);
        closeButton = findViewById(R.id.notify_detail_close);
        whitelistList = findViewById(R.id.notify_list_whitelist);
        otherList = findViewById(R.id.notify_list_other);

        // R.drawable.my is shown when notification flash is stored as on, and mx when it is off.
        toggleImage.setImageResource(SettingsStore.getInstance().isNotificationFlashEnabled() ? R.drawable.my : R.drawable.mx);
        toggleImage.setOnClickListener(new DetailToggleClickListener(this));
        closeButton.setOnClickListener(new DetailCloseClickListener(this));
        refreshLists();
    }

    /**
     * Both lists are rebuilt from fresh scans each time: whitelisted apps go into the first
     * container and the rest go into the second.
     */
    private void refreshLists() {
        fillList(whitelistList, AppScanner.getWhitelistedApps(), true);
        fillList(otherList, AppScanner.getOtherApps(), false);
    }

    private void fillList(LinearLayout list, List<AppItem> apps, boolean whitelisted) {
        // Old rows are dropped first so that a refresh does not append duplicates; an empty app
        // list leaves the container empty.
        list.removeAllViews();
        for (AppItem app : apps) {
            // Passing false for attachToRoot applies the parent's layout params, and addView below
            // does the attaching.
            View row = getLayoutInflater().inflate(R.layout.notify_app_row, list, false);
            ((ImageView) row.findViewById(R.id.notify_row_icon)).setImageDrawable(app.getIcon());
            ((TextView) row.findViewById(R.id.notify_row_label)).setText(app.getLabel());
            ImageView star = row.findViewById(R.id.notify_row_star);
            // The favourite lookup is keyed on the app's label, not its package; n3 marks a
            // favourite and n2 a non-favourite.
            star.setImageResource(FavoriteStore.getInstance().isFavorite(app.getLabel()) ? R.drawable.n3 : R.drawable.n2);
            // Whitelist rows get DetailFavoriteToggleListener and other rows get
            // DetailFavoriteClickListener; each receives the row's app and its star view.
            star.setOnClickListener(whitelisted ? new DetailFavoriteToggleListener(this, app, star)
                : new DetailFavoriteClickListener(this, app, star));
            list.addView(row);
        }
    }
}
