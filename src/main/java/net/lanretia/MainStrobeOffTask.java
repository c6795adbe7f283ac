/*
 * Runs on the UI thread after the strobe task switched the flash off, recording the flash as off
 * and showing the off icons for the flash and the power button.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;
import com.flashlight.red.brightest.ledlight.R;

class MainStrobeOffTask implements Runnable {
    final MainStrobeTask parent;

    MainStrobeOffTask(MainStrobeTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        SettingsStore.getInstance().setFlashOn(false);
        MainActivity.getFlashIcon(this.parent.activity).setImageResource(R.drawable.ic_flash_off);
        MainActivity.getPowerButton(this.parent.activity).setImageResource(R.drawable.ic_power_off);
    }
}
