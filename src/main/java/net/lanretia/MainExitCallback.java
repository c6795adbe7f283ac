/*
 * On the exit event, finishes the main activity passed in at construction.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;

public class MainExitCallback implements ExitListener {
    final MainActivity activity;

    public MainExitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        this.activity.finish();
    }
}
