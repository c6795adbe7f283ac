/*
 * Defers hiding until an animation ends. onAnimationEnd calls hide on the stored Card with the
 * stored position, and start and repeat events do nothing.
 */
package net.lanretia;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final Card holder;
    final int position;

    AnimationEndListener(Card holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.holder.hide(this.position);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
