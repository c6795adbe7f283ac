/*
 * Draws three dots in a row whose sizes pulse. createAnimators starts one endless animator per
 * dot, each delayed 120ms more than the one before. Each animator's listener writes that dot's
 * current factor into the shared scales array and asks the view to redraw. onDraw then scales each
 * circle about its own center.
 */
package net.lanretia;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class BallIndicator extends Indicator {
  private ValueAnimator scaleAnim;
  /**
   * Holds the current scale for each dot, with indexes 0 to 2. The animators overwrite these
   * values while they run.
   */
  float scales[] = new float[]{0.3f, .7f, 1};

  @Override
  public List<Animator> createAnimators() {
    List<Animator> animators = new ArrayList<Animator>();
    int[] delays = new int[]{120, 240, 360};
    for (int i = 0; i < 3; i++) {
      // Loops forever from full size down to 0.3 and back every 750ms; the
      // listener writes into scales[i].
      scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
      scaleAnim.setDuration(750);
      scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
      scaleAnim.setStartDelay(delays[i]);
      scaleAnim.addUpdateListener(new IndicatorUpdateListener(this, i));
      scaleAnim.start();
      animators.add(scaleAnim);
    }
    return animators;
  }

  @Override
  public void onDraw(Canvas canvas, Paint paint) {
    float circleSpacing = 10;
    // Fits three diameters and two 10px gaps into the shorter side. For a 100x100 view, (100 - 20)
    // / 6 = 13.33.
    float radius = (Math.min(getWidth(), getHeight()) - circleSpacing * 2) / 6;
    float x = getWidth() / 2 - (radius * 2 + circleSpacing);
    float y = getHeight() / 2;
    for (int i = 0; i < 3; i++) {
      canvas.save();
      float translateX = x + radius * 2 * i + circleSpacing * i;
      canvas.translate(translateX, y);
      canvas.scale(scales[i], scales[i]);
      canvas.drawCircle(0, 0, radius, paint);
      canvas.restore();
    }
  }
}
