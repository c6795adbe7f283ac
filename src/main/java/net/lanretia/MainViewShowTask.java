package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;

public class MainViewShowTask implements Runnable {
    final MainActivity activity;

    public MainViewShowTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Visibility 0 is View.VISIBLE, so this shows the light layout.
        MainActivity.getLightLayout(this.activity).setVisibility(0);
    }
}
