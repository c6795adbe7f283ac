package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.MainActivity;

public class MainHideTask implements Runnable {
    final MainActivity activity;

    public MainHideTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Acts only if no ad result has been received. It then stops the loading animation and
        // removes it.
        if (!MainActivity.isResultReceived(this.activity)) {
            MainActivity.getAnimationView(this.activity).cancelAnimation();
            MainActivity.getAnimationView(this.activity).setVisibility(View.GONE);
            Utils.runConstants();
        }
    }
}
