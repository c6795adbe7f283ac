/*
 * Ties an animation to a Card. When the animation starts, the card's indicator rotates from 0 to
 * 180; when it ends, the card finishes the animation for the stored position.
 */
package net.lanretia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class LayoutAnimationListener extends AnimatorListenerAdapter {
    final Card owner;
    final int position;

    LayoutAnimationListener(Card owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        this.owner.finishAnimation(this.position);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        this.owner.indicator.rotate(0, 180);
    }
}
