/*
 * Flips the activity's enabled flag on each click. It shows n3 when the flag is on and n2 when it
 * is off, the same images the favorite listeners use.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.OpenNowActivity;
import com.flashlight.red.brightest.ledlight.R;

public class OpenNowToggleListener implements View.OnClickListener {
    final OpenNowActivity activity;

    public OpenNowToggleListener(OpenNowActivity openNowActivity) {
        this.activity = openNowActivity;
    }

    @Override
    public void onClick(View view) {
        // The flag is read again after it is written, so the image follows whatever value was
        // actually stored.
        OpenNowActivity.setEnabled(this.activity, !OpenNowActivity.isEnabled(this.activity));
        if (OpenNowActivity.isEnabled(this.activity)) {
            OpenNowActivity.getActionImage(this.activity).setImageResource(R.drawable.n3);
        } else {
            OpenNowActivity.getActionImage(this.activity).setImageResource(R.drawable.n2);
        }
    }
}
