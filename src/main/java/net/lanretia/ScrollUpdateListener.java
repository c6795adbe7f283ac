package net.lanretia;

import android.animation.ValueAnimator;

import com.melrinor.flashlight.view.ScrollSelectBottomView;

/**
 * Scrolls the view's container horizontally to each animated offset while keeping the vertical
 * scroll at 0. The animator must supply Integer values, because the update casts them to int.
 */
public class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final ScrollSelectBottomView view;

  public ScrollUpdateListener(ScrollSelectBottomView view) {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int value = (int) animation.getAnimatedValue();
    ScrollSelectBottomView.getContainer(view).scrollTo(value, 0);
  }
}
