package net.lanretia;

import android.graphics.Color;
import android.view.View;

import com.melrinor.flashlight.activity.MainActivity;
import com.flashlight.red.brightest.ledlight.R;

import android.support.v4.content.ContextCompat;

/**
 * Switches the main screen to launch mode 1 (the screen layout). It dims the screen and may play a
 * two-step icon hint.
 */
public class MainTabZeroClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainTabZeroClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Skipped when already in mode 1. Otherwise a second tap would overwrite the stored
        // brightness with the already dimmed value.
        if (MainActivity.getLaunchMode(this.activity) != 1) {

            MainActivity.getScreenLayout(this.activity).setVisibility(View.VISIBLE);
            MainActivity.getFlashLayout(this.activity).setVisibility(View.INVISIBLE);
            // If isShowTip, the icons show drawable n0, switch to n1 after 3 s and hide after
            // another 3 s, so 6 s in all. Without it they are hidden at once, which is the same
            // end state TabHideRunnable reaches.
            if (SettingsStore.getInstance().isShowTip()) {

                MainActivity.getIndicatorIcon(this.activity).setVisibility(View.VISIBLE);
                MainActivity.getActionIcon(this.activity).setVisibility(View.VISIBLE);
                Utils.randomUuid();
                MainActivity.getActionIcon(this.activity).setImageResource(R.drawable.n0);
                MainActivity.getActionIcon(this.activity).postDelayed(new TabBlinkRunnable(this), 3000L);
            } else {

                // GONE, so the icons take no layout space.
                MainActivity.getIndicatorIcon(this.activity).setVisibility(View.GONE);
                MainActivity.getActionIcon(this.activity).setVisibility(View.GONE);
                MainActivity.setBusy(this.activity, true);
            }
            MainActivity.setLaunchMode(this.activity, 1);
            // The current brightness is stored before the next lines lower it.
            MainActivity.setSavedBrightness(this.activity, DeviceUtils.getBrightness(activity.getContentResolver()));
            // Brightness becomes 100 divided by the max scale, truncated. For example, a max scale
            // of 4 gives 0.25 and brightness 25. A max scale of 3 gives 33.33, which becomes 33.
            float f = 1f / MainActivity.getMaxScale(this.activity);
            DeviceUtils.setBrightness(this.activity.getContentResolver(), (int) (f * 100));
            MainActivity.getScreenLayout(this.activity).setBackgroundColor(Color.BLACK);
            MainActivity.getLightCircle(this.activity).setCircleColor(Color.BLACK, true);
            Utils.randomUuid();
            MainActivity.getTabOneIcon(this.activity).setImageResource(R.drawable.iz);
            MainActivity.getTabOneText(this.activity).setTextColor(ContextCompat.getColor(this.activity, R.color.d_));
            MainActivity.getTabZeroIcon(this.activity).setImageResource(R.drawable.ko);
            MainActivity.getTabZeroText(this.activity).setTextColor(ContextCompat.getColor(this.activity, R.color.eg));
        }

    }
}
