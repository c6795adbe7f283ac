/*
 * Sends a click on the settings screen's feedback view to the static feedback handler of
 * SettingActivity, passing the activity this listener was built with.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.SettingActivity;

/**
 * The click goes to the feedback handler.
 */
public class SettingsFeedbackClickListener implements View.OnClickListener {
    final SettingActivity activity;

    public SettingsFeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity.handleFeedbackClick(this.activity);
    }
}
