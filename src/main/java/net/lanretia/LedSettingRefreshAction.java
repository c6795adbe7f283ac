package net.lanretia;

import com.melrinor.flashlight.activity.LedSettingActivity;

/**
 * Refreshes the settings screen's labels whenever the battery limit changes.
 */
public class LedSettingRefreshAction implements BatterySettingListener {
    final LedSettingActivity activity;

    public LedSettingRefreshAction(LedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSettingChanged() {
        LedSettingActivity.refreshLabels(this.activity);
    }
}
