package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;

class MainLightOffTask implements Runnable {
    final MainStatePoster parent;

    MainLightOffTask(MainStatePoster parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Runs when turnOn failed after a successful turnOff. The overlay is hidden only if
        // enabled. The flash is recorded as off.
        SettingsStore.getInstance().setFlashOn(false);
        MainActivity.displayToast(this.parent.activity, 789);
        if (this.parent.enabled) {
            MainActivity.hideOverlay(this.parent.activity, 456);
        }
    }
}
