package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;

class MainLightFailTask implements Runnable {
    final MainStatePoster parent;

    MainLightFailTask(MainStatePoster parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Runs when turnOff itself failed, so the flash is recorded as off. The overlay is hidden
        // only if enabled.
        SettingsStore.getInstance().setFlashOn(false);
        MainActivity.displayToast(this.parent.activity, 654);
        if (this.parent.enabled) {
            MainActivity.hideOverlay(this.parent.activity, 159);
        }
    }
}
