package net.lanretia;

import com.main.ui.ToolListActivity;

/**
 * Hands the tool list's banner, once loaded, to the screen's loader.
 */
public class ToolAdListener extends AdListener<Ad> {
    final ToolListActivity activity;

    public ToolAdListener(ToolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(Ad ad) {
        ToolListActivity.getLoader(activity).showBanner(ad);
    }
}
