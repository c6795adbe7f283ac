/*
 * Moves the card's view vertically as an animator produces int values, either by relative offsets
 * or by setting the absolute translation.
 */
package net.lanretia;

import android.animation.ValueAnimator;

import android.support.v4.view.ViewCompat;

class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final Card holder;
    private int lastTranslation;

    TranslationUpdateListener(Card holder) {
        this.holder = holder;
        this.lastTranslation = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {

        int newTranslation = (Integer) animator.getAnimatedValue();
        // offsetTopAndBottom takes a change, not a position, so only the difference from the last
        // value is applied. For example, values 0, 10, 25 give offsets of 10 and then 15.
        // Otherwise setTranslationY takes the value as it is.
        if (Card.animated) {
            ViewCompat.offsetTopAndBottom(this.holder.view, newTranslation - this.lastTranslation);
        } else {
            this.holder.view.setTranslationY(newTranslation);
        }
        this.lastTranslation = newTranslation;
    }
}
