/*
 * Wraps SettingActivity.triggerBaseAction in a Runnable so it can be posted or scheduled. Running
 * it only makes that one call.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.SettingActivity;

public class SettingsDelayedRunnable implements Runnable {
    final SettingActivity activity;

    public SettingsDelayedRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SettingActivity.triggerBaseAction(this.activity);
    }
}
