/*
 * Click handler that finishes the activity given to its constructor; the clicked view itself is
 * never read.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.AdditionalSettingActivity;

/**
 * Closes the additional settings screen.
 */
public class BackClickListener implements View.OnClickListener {
    final AdditionalSettingActivity activity;

    public BackClickListener(AdditionalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
