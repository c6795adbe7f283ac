package net.lanretia;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.melrinor.flashlight.view.ScrollSelectBottomView;

/**
 * Sets the text's X and Y scale to the same animated value on every frame. The animator's values
 * must unbox to float, or the cast fails at runtime.
 */
public class ScaleOutListener implements ValueAnimator.AnimatorUpdateListener {
  final ScrollSelectBottomView view;
  final TextView text;

  public ScaleOutListener(ScrollSelectBottomView view, TextView text) {
    this.view = view;
    this.text = text;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float value = (float) animation.getAnimatedValue();
    text.setScaleX(value);
    text.setScaleY(value);
  }
}
