/*
 * Posted from the SOS loop when the mode has become steady and the flash turned on again, it shows
 * the flash-on icon.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;
import com.flashlight.red.brightest.ledlight.R;

class MainSosRepeatOnTask implements Runnable {
    final MainSosTask parent;

    MainSosRepeatOnTask(MainSosTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        MainActivity.getFlashIcon(this.parent.activity).setImageResource(R.drawable.ic_flash_on);
    }
}
