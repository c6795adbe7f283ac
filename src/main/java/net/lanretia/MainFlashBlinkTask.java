/*
 * Blinks the flash at a speed chosen by the mode string until the stored flash state goes off or
 * the stored light mode changes, posting icon updates through the flash icon view.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;

public class MainFlashBlinkTask implements Runnable {
    final MainActivity activity;
    final String mode;

    public MainFlashBlinkTask(MainActivity activity, String mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public void run() {
        int interval = 0;
        // Slow, medium and fast give 1000, 500 and 250 ms per half cycle; any other mode leaves 0,
        // so the sleeps do not wait.
        if (this.mode.equals(PrefKeys.MODE_SLOW_BLINK)) {
            interval = 1000;
        } else if (this.mode.equals(PrefKeys.MODE_MEDIUM_BLINK)) {
            interval = 500;
        } else if (this.mode.equals(PrefKeys.MODE_FAST_BLINK)) {
            interval = 250;
        }
        boolean playing = true;
        String initialModeString = SettingsStore.getInstance().getLightMode();
        String currentModeString = SettingsStore.getInstance().getLightMode();
        // Blink until the light is switched off or the mode changes
        while (playing && initialModeString.equals(currentModeString)) {
            if (FlashController.getInstance().turnOn()) {
                MainActivity.getFlashIcon(this.activity).post(new MainBlinkOnTask(this));
            }
            try {
                Thread.sleep(interval);
            } catch (Exception e1) {
            }
            if (FlashController.getInstance().turnOff()) {
                MainActivity.getFlashIcon(this.activity).post(new MainBlinkOffTask(this));
            }
            boolean flashState = SettingsStore.getInstance().isFlashOn();
            String nextModeString = SettingsStore.getInstance().getLightMode();
            // A switch to steady turns the flash back on before the loop ends on the mode
            // mismatch.
            if (nextModeString.equals(PrefKeys.MODE_STEADY) && FlashController.getInstance().turnOn()) {
                MainActivity.getFlashIcon(this.activity).post(new MainBlinkSyncTask(this));
            }
            try {
                Thread.sleep(interval);
            } catch (Exception e) {
            }
            currentModeString = nextModeString;
            // These values are read mid-pass, so a stop takes effect only after the current pass's
            // second sleep.
            playing = flashState;
        }
    }
}
