package net.lanretia;

import android.animation.ValueAnimator;

import com.zenvafen.view.ChargeView;

/**
 * Moves ChargeView's wave edge to the animated offset and redraws the view.
 */
public class ChargeWaveListener implements ValueAnimator.AnimatorUpdateListener {
    final ChargeView view;

    public ChargeWaveListener(ChargeView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ChargeView.setWaveOffset(view, (Float) animation.getAnimatedValue());
        view.invalidate();
    }
}
