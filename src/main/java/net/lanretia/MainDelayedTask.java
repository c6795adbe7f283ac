/*
 * Run through ThreadUtil by the power button to switch the flash off; only if that succeeds does
 * it post MainResetTask to update the screen.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;

class MainDelayedTask implements Runnable {
    final MainPowerClickListener parent;

    MainDelayedTask(MainPowerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (FlashController.getInstance().turnOff()) {
            MainActivity.getFlashIcon(this.parent.activity).post(new MainResetTask(this));
        }
    }
}
