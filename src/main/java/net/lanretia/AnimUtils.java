/*
 * Builds an ObjectAnimator for a view, sets its duration, adds the listener and interpolator only
 * when they are non-null, and starts it.
 */
package net.lanretia;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Starts one property animation on a view; "scale" animates scaleX and scaleY together.
 */
public class AnimUtils {

    public static void animateProperty(View view, String property, Animator.AnimatorListener listener,
            TimeInterpolator interpolator, int duration, float from, float to) {
        // Any other name goes to ObjectAnimator.ofFloat, which animates the view property with
        // that name, such as alpha or rotation.
        ObjectAnimator animator = "scale".equals(property)
                ? ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", from, to),
                        PropertyValuesHolder.ofFloat("scaleY", from, to))
                : ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        if (interpolator != null) {
            // When this is null, the animator keeps its default interpolator.
            animator.setInterpolator(interpolator);
        }
        animator.start();
    }
}
