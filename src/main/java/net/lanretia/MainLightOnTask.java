/*
 * Posted by MainStatePoster after the flash is switched on, it shows the flash-on icon and records
 * the flash as on.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;
import com.flashlight.red.brightest.ledlight.R;

class MainLightOnTask implements Runnable {
    final MainStatePoster parent;

    MainLightOnTask(MainStatePoster parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        MainActivity.getFlashIcon(this.parent.activity).setImageResource(R.drawable.ic_flash_on);
        SettingsStore.getInstance().setFlashOn(true);
    }
}
