/*
 * Posted from the blink loop after the flash turns off, it shows the flash-off icon on the main
 * screen.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;
import com.flashlight.red.brightest.ledlight.R;

class MainBlinkOffTask implements Runnable {
    final MainFlashBlinkTask parent;

    MainBlinkOffTask(MainFlashBlinkTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        MainActivity.getFlashIcon(this.parent.activity).setImageResource(R.drawable.ic_flash_off);
    }
}
