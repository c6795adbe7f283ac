/*
 * Closes the settings screen. Each click finishes the SettingActivity given at construction and
 * ignores the clicked view.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.SettingActivity;

public class SettingsCloseClickListener implements View.OnClickListener {
    final SettingActivity activity;

    public SettingsCloseClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
