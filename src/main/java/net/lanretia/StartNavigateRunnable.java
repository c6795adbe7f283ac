/*
 * Leaves the start screen for MainActivity. It starts the main screen, turns off the transition
 * with 0, 0, then finishes the start activity so pressing back does not return to it.
 */
package net.lanretia;

import android.content.Intent;

import com.melrinor.flashlight.activity.MainActivity;
import com.melrinor.flashlight.activity.StartActivity;

public class StartNavigateRunnable implements Runnable {
    final StartActivity activity;

    public StartNavigateRunnable(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.overridePendingTransition(0, 0);
        this.activity.finish();
    }

}
