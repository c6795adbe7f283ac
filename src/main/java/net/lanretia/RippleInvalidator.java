package net.lanretia;

import com.melrinor.flashlight.view.RippleView;

/**
 * When run, invalidates the RippleView so it can be posted to trigger a later redraw.
 */
public class RippleInvalidator implements Runnable {

  final RippleView view;

  public RippleInvalidator(RippleView view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.invalidate();
  }
}
