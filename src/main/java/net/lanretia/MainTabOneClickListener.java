/*
 * Acts only when the main activity is not already in mode 0, so repeat clicks do nothing. It
 * requests an ad for the light tab, swaps which layout shows, stores the mode and refreshes power
 * state. It then restyles both tabs and writes back the saved brightness.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.MainActivity;
import com.flashlight.red.brightest.ledlight.R;

import android.support.v4.content.ContextCompat;

/**
 * Switches the main screen to launch mode 0 (the flash layout) and restores the saved screen
 * brightness.
 */
public class MainTabOneClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainTabOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Mode 1 is set by MainTabZeroClickListener, which also saves the brightness that is
        // restored at the end of this block.
        if (MainActivity.getLaunchMode(this.activity) != 0) {
            MainActivity.requestAd(this.activity, PrefKeys.LIGHT_TAB);

            // INVISIBLE, so the screen layout keeps its space.
            MainActivity.getScreenLayout(this.activity).setVisibility(View.INVISIBLE);
            MainActivity.getFlashLayout(this.activity).setVisibility(View.VISIBLE);
            Utils.randomUuid();
            MainActivity.setLaunchMode(this.activity, 0);
            MainActivity.refreshPowerState(this.activity, 545);
            Utils.randomUuid();
            // Tab one gets j0 with color eg and tab zero gets kn with color g9. The tab-zero
            // listener applies the reverse, giving eg to tab zero.
            MainActivity.getTabOneIcon(this.activity).setImageResource(R.drawable.j0);
            MainActivity.getTabOneText(this.activity).setTextColor(ContextCompat.getColor(this.activity, R.color.eg));
            MainActivity.getTabZeroIcon(this.activity).setImageResource(R.drawable.kn);
            MainActivity.getTabZeroText(this.activity).setTextColor(ContextCompat.getColor(this.activity, R.color.g9));
            // Restores the value the tab-zero listener read before dimming the screen. If mode 1
            // was never entered, whatever getSavedBrightness holds is written.
            DeviceUtils.setBrightness(this.activity.getContentResolver(), MainActivity.getSavedBrightness(this.activity));
        }

    }
}
