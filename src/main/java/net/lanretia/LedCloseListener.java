/*
 * Closes the LED screen on click by finishing the activity given at construction.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.LedActivity;

public class LedCloseListener implements View.OnClickListener {
    final LedActivity activity;

    public LedCloseListener(LedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
