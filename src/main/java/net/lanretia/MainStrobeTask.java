/*
 * Applies the auto-start option. When it is set, the task tries to turn the flash on and records
 * it; when it is not, it turns the flash off. UI follow-ups go through runOnUiThread.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;

public class MainStrobeTask implements Runnable {

    final MainActivity activity;

    public MainStrobeTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (OptionStore.getInstance().isAutoStart()) {
            if (FlashController.getInstance().turnOn()) {
                SettingsStore.getInstance().setFlashOn(true);
                this.activity.runOnUiThread(new MainStrobeOnTask(this));
            } else {
                this.activity.runOnUiThread(new MainStrobeFailTask(this));
            }
        } else if (FlashController.getInstance().turnOff()) {
            // A failed turnOff posts nothing.
            this.activity.runOnUiThread(new MainStrobeOffTask(this));
        }
    }
}
