/*
 * Forwards swipe states for the owner card's item to the Manager singleton. State 0 reports idle,
 * states 1 and 2 both report moving, and other values are ignored. A dismiss hides the view and
 * sets the card's state to 0.
 */
package net.lanretia;

import android.view.View;

class DismissCallbackImpl implements SwipeCallback {
  final Card owner;

  DismissCallbackImpl(Card owner) {
    this.owner = owner;
  }

  @Override
  public void onStateChanged(int state) {
    switch (state) {
      case 0:
        Manager.getInstance().onSwipeIdle(owner.item);
        break;
      case 1:
        Manager.getInstance().onSwipeMoving(owner.item);
        break;
      case 2:
        Manager.getInstance().onSwipeMoving(owner.item);
        break;
    }
  }

  @Override
  public void onDismiss(View view) {
    view.setVisibility(View.GONE);
    owner.setState(0);
  }
}
