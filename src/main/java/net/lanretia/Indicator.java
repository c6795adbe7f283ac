package net.lanretia;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Base for drawings tied to a host View. Subclasses supply the animators and the drawing. setView
 * must come before getWidth, getHeight or invalidateView, because all three use the view.
 */
public abstract class Indicator {
  private View view;

  public abstract List<Animator> createAnimators();

  public abstract void onDraw(Canvas canvas, Paint paint);

  public void setView(View view) {
    this.view = view;
  }

  public int getHeight() {
    return view.getHeight();
  }

  public void invalidateView() {
    view.postInvalidate();
  }

  public int getWidth() {
    return view.getWidth();
  }
}
