/*
 * On a tap, builds a VIEW intent from the overlay payload's link, starts it in a new task and
 * finishes the overlay activity.
 */
package net.lanretia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renbetix.PromoOverlayActivity;

/**
 * A tap on the overlay image opens the payload's link and closes the overlay.
 */
public class ImageClickListener implements View.OnClickListener {
    final PromoOverlayActivity activity;

    public ImageClickListener(PromoOverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String link = PromoOverlayActivity.getAd(activity).getContent().getLink();
        // Uri.parse does not check the link; if no installed app handles it, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
