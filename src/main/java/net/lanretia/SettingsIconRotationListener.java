/*
 * Turns each animator frame into a rotation of the settings back button. The animated value, taken
 * as an int, becomes the rotation in degrees.
 */
package net.lanretia;

import android.animation.ValueAnimator;

import com.melrinor.flashlight.activity.SettingActivity;

public class SettingsIconRotationListener implements ValueAnimator.AnimatorUpdateListener {
    final SettingActivity activity;

    public SettingsIconRotationListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast throws ClassCastException if the animator produces floats, so the animator must
        // be built with int values.
        int value = (Integer) animator.getAnimatedValue();
        SettingActivity.getBackButton(this.activity).setRotation(value);
    }
}
