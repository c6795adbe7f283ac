/*
 * Posted after MainDelayedTask switched the flash off, it hides the overlay, shows the flash-off
 * icon and records the flash as off.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;
import com.flashlight.red.brightest.ledlight.R;

class MainResetTask implements Runnable {
    final MainDelayedTask parent;

    MainResetTask(MainDelayedTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        MainActivity.hideOverlay(this.parent.parent.activity, 987);
        MainActivity.getFlashIcon(this.parent.parent.activity).setImageResource(R.drawable.ic_flash_off);
        SettingsStore.getInstance().setFlashOn(false);
    }
}
