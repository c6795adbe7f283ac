/*
 * Second step of the tab-zero hint, run 3 s after the click. It switches the action icon to n1 and
 * schedules TabHideRunnable another 3 s later.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;
import com.flashlight.red.brightest.ledlight.R;

class TabBlinkRunnable implements Runnable {
    final MainTabZeroClickListener owner;

    TabBlinkRunnable(MainTabZeroClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        MainActivity.getActionIcon(this.owner.activity).setImageResource(R.drawable.n1);
        MainActivity.getActionIcon(this.owner.activity).postDelayed(new TabHideRunnable(this), 3000L);
    }
}
