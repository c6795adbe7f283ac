package net.lanretia;

import com.melrinor.flashlight.activity.LedSettingActivity;

/**
 * Refreshes the settings screen's labels whenever the blink speed changes.
 */
public class LedSettingRefreshListener implements SpeedSettingListener {
    final LedSettingActivity activity;

    public LedSettingRefreshListener(LedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSettingChanged() {
        LedSettingActivity.refreshLabels(this.activity);
    }
}
