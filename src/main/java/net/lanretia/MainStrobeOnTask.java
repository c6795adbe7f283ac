/*
 * Runs on the UI thread after the strobe task switched the flash on, showing the flash-on icon and
 * the overlay.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;
import com.flashlight.red.brightest.ledlight.R;

class MainStrobeOnTask implements Runnable {
    final MainStrobeTask parent;

    MainStrobeOnTask(MainStrobeTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        MainActivity.getFlashIcon(this.parent.activity).setImageResource(R.drawable.ic_flash_on);
        MainActivity.showOverlay(this.parent.activity, 215);
    }
}
