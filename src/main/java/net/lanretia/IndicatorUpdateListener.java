package net.lanretia;

import android.animation.ValueAnimator;

/**
 * Copies each frame's value into this listener's slot of the indicator's scales array. It then
 * posts a redraw so onDraw uses the new size.
 */
class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final int index;
  final BallIndicator indicator;

  IndicatorUpdateListener(BallIndicator indicator, int index) {
    this.indicator = indicator;
    this.index = index;
  }

  @Override
  public void onAnimationUpdate(final ValueAnimator animation) {
    indicator.scales[index] = (Float) animation.getAnimatedValue();
    indicator.invalidateView();
  }
}
