/*
 * Receives a chosen light mode and, only when it differs from the stored one, saves it and has the
 * main screen apply the change.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;

public class MainColorPickListener implements StringCallback {
    final MainActivity activity;

    public MainColorPickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String mode) {
        if (!SettingsStore.getInstance().getLightMode().equals(mode)) {
            SettingsStore.getInstance().setLightMode(mode);
            MainActivity.applyModeChangeFor(this.activity, false, 54);
        }
    }
}
