package net.lanretia;

import android.content.Intent;
import android.view.View;

import com.renbetix.PromoOverlayActivity;
import com.squareup.picasso.Callback;

/**
 * Once the overlay image has loaded, shows the ad label and broadcasts the show action; if it
 * fails, closes the overlay.
 */
public class ImageLoadCallback implements Callback {
    final PromoOverlayActivity activity;
    final View label;

    public ImageLoadCallback(PromoOverlayActivity activity, View label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onSuccess() {
        label.setVisibility(View.VISIBLE);
        activity.sendBroadcast(PromoOverlayActivity.buildIntent(activity,
                new Intent(PromoOverlayActivity.getShowAction(activity)),
                PromoOverlayActivity.getAd(activity), PromoOverlayActivity.getSource(activity)));
    }

    @Override
    public void onError() {
        activity.finish();
    }
}
