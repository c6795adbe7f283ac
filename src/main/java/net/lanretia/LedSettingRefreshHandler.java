package net.lanretia;

import com.melrinor.flashlight.activity.LedSettingActivity;

/**
 * Refreshes the settings screen's labels whenever the blink duration changes.
 */
public class LedSettingRefreshHandler implements DurationSettingListener {
    final LedSettingActivity activity;

    public LedSettingRefreshHandler(LedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSettingChanged() {
        LedSettingActivity.refreshLabels(this.activity);
    }
}
