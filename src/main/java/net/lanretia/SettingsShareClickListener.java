package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.SettingActivity;

/**
 * The click goes to the feedback handler, whatever the class name says.
 */
public class SettingsShareClickListener implements View.OnClickListener {
    final SettingActivity activity;

    public SettingsShareClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity.handleFeedbackClick(this.activity);
    }
}
