/*
 * On click, has the main screen start its progress step for PrefKeys.KEY_LIGHT_MODE.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.MainActivity;

public class MainLightModeClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainLightModeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.startProgressFor(this.activity, PrefKeys.KEY_LIGHT_MODE, 5864);
    }
}
