package net.lanretia;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Shows a loaded banner ad above the tool list.
 */
public class ToolLoader {
    private final ViewGroup bannerContainer;

    public ToolLoader(Activity activity) {
        this.bannerContainer = activity.findViewById(ToolIds.BANNER_ID);
    }

    public void showBanner(Ad ad) {
        bannerContainer.removeAllViews();
        bannerContainer.addView(ad.getView());
    }
}
