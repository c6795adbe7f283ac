/*
 * When the animation it is attached to ends, hides the main screen's overlay view; at start,
 * repeat or cancel it keeps the adapter's empty defaults.
 */
package net.lanretia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.melrinor.flashlight.activity.MainActivity;

public class MainFadeOutListener extends AnimatorListenerAdapter {
    final MainActivity activity;

    public MainFadeOutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // INVISIBLE, so the overlay keeps its layout space after fading out.
        MainActivity.getOverlayView(this.activity).setVisibility(View.INVISIBLE);
    }
}
