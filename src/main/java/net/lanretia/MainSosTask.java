/*
 * Flashes a pattern of short and long pulses until the stored flash state goes off or the light
 * mode changes. It follows the same on, wait, off, wait loop as the blink task, but the waits
 * vary.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;

public class MainSosTask implements Runnable {
    final MainActivity activity;
    int index;

    public MainSosTask(MainActivity activity) {
        this.activity = activity;
        this.index = 0;
    }

    /**
     * The index picks from three short waits and then three long ones: index 4 gives 400, and
     * index 7 wraps around to 200.
     */
    public int nextDelay() {
        int[] sequence = {200, 200, 200, 400, 400, 400};
        return sequence[this.index % 6];
    }

    @Override // java.lang.Runnable
    public void run() {
        // The index is reset on each run so the pattern always starts with the short waits.
        this.index = 0;
        boolean playing = true;
        String initialModeString = SettingsStore.getInstance().getLightMode();
        String currentModeString = SettingsStore.getInstance().getLightMode();
        while (playing && initialModeString.equals(currentModeString)) {
            if (FlashController.getInstance().turnOn()) {
                MainActivity.getFlashIcon(this.activity).post(new MainSosOnTask(this));
            }
            try {
                Thread.sleep(nextDelay());
            } catch (Exception e) {
            }
            if (FlashController.getInstance().turnOff()) {
                MainActivity.getFlashIcon(this.activity).post(new MainSosOffTask(this));
            }
            boolean flashState = SettingsStore.getInstance().isFlashOn();
            String nextModeString = SettingsStore.getInstance().getLightMode();
            if (nextModeString.equals(PrefKeys.MODE_STEADY) && FlashController.getInstance().turnOn()) {
                MainActivity.getFlashIcon(this.activity).post(new MainSosRepeatOnTask(this));
            }
            try {
                Thread.sleep(nextDelay());
            } catch (Exception e1) {
            }
            // Both sleeps in one pass use the same index, so pass 0 waits 200 ms on and 200 off,
            // and pass 3 waits 400 for each.
            this.index++;
            currentModeString = nextModeString;
            playing = flashState;
        }
    }
}
