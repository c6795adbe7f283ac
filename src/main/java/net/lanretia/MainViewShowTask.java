/*
 * Makes the main screen's cover layout visible; it does nothing else and reads no state.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.MainActivity;

public class MainViewShowTask implements Runnable {
    final MainActivity activity;

    public MainViewShowTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.getCoverLayout(this.activity).setVisibility(View.VISIBLE);
    }
}
