/*
 * Restarts the flash by switching it off and then on, and posts one of three UI follow-ups:
 * MainLightOnTask on success, MainLightOffTask if only the switch-on fails, and MainLightFailTask
 * if the switch-off fails.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;

public class MainStatePoster implements Runnable {
    final MainActivity activity;
    final boolean enabled;

    public MainStatePoster(MainActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if (FlashController.getInstance().turnOff()) {
            if (FlashController.getInstance().turnOn()) {
                MainActivity.getFlashIcon(this.activity).post(new MainLightOnTask(this));
            } else {
                MainActivity.getFlashIcon(this.activity).post(new MainLightOffTask(this));
            }
        } else {
            MainActivity.getFlashIcon(this.activity).post(new MainLightFailTask(this));
        }
    }
}
