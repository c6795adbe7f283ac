package net.lanretia;

import com.melrinor.flashlight.view.RippleView;

/**
 * Callback that receives the RippleView a ripple concerns.
 */
public interface RippleListener {
  void onRipple(RippleView view);
}
