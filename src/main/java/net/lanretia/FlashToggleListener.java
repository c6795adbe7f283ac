package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;

/**
 * Reacts only to the flash being turned on. A change to off leaves the setFlashOn value and the
 * mode untouched.
 */
class FlashToggleListener implements FlashStateListener {

    final MainPowerClickListener host;

    FlashToggleListener(MainPowerClickListener listener) {
        this.host = listener;
    }

    @Override
    public void onFlashStateChanged(boolean enabled) {
        if (enabled) {
            SettingsStore.getInstance().setFlashOn(true);
            // The 564 argument is passed through unchanged to MainActivity.
            MainActivity.applyModeChangeFor(this.host.activity, true, 564);
        }
    }
}
