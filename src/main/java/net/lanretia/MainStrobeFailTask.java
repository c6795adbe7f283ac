/*
 * Posted when the strobe task could not turn the flash on, it shows a toast on the main screen.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;

class MainStrobeFailTask implements Runnable {
    final MainStrobeTask parent;

    MainStrobeFailTask(MainStrobeTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        MainActivity.displayToast(this.parent.activity, 221);
    }
}
