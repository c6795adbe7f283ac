/*
 * Reacts to an ad's outcome on the main screen. On load, error or dismissal, the loading animation
 * is cancelled and hidden.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.MainActivity;

public class MainAdLoadListener extends AdListener<Ad> {
    final MainActivity activity;

    public MainAdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(Ad ad) {
        // Marking the result as received stops MainHideTask from acting later.
        MainActivity.setResultReceived(this.activity, true);
        MainActivity.getAnimationView(this.activity).cancelAnimation();
        MainActivity.getAnimationView(this.activity).setVisibility(View.GONE);
    }

    @Override
    public void onError(Ad ad, int errorCode, String errorMessage, Object extra) {
        super.onError(ad, errorCode, errorMessage, extra);
        // An error leaves the flag false, so a pending MainHideTask still hides the animation and
        // calls Utils.runConstants.
        MainActivity.setResultReceived(this.activity, false);
        MainActivity.getAnimationView(this.activity).cancelAnimation();
        MainActivity.getAnimationView(this.activity).setVisibility(View.GONE);
    }

    @Override
    public void onDismissed(Ad ad) {
        super.onDismissed(ad);
        Utils.runConstants();
        MainActivity.getAnimationView(this.activity).cancelAnimation();
        MainActivity.getAnimationView(this.activity).setVisibility(View.GONE);
    }
}
