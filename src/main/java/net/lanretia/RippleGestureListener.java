package net.lanretia;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.melrinor.flashlight.view.RippleView;

/**
 * Gesture callbacks for a RippleView. Single taps are claimed by returning true but trigger
 * nothing. A long press starts a ripple from the press event and then marks the view as
 * long-pressed.
 */
public class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {

  final RippleView view;

  public RippleGestureListener(RippleView view) {
    this.view = view;
  }


  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return true;
  }

  @Override
  public void onLongPress(MotionEvent e) {
    super.onLongPress(e);
    view.startRipple(e);
    RippleView.setLongPressed(view, true);
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    return true;
  }
}
