package net.lanretia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melrinor.flashlight.view.ScrollSelectBottomView;

public class SelectAnimEndListener extends AnimatorListenerAdapter {
  final ScrollSelectBottomView view;
  final int position;

  public SelectAnimEndListener(ScrollSelectBottomView view, int position) {
    this.view = view;
    this.position = position;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // Sets the exact final offset at animation end, then updates the item scales; the selection step
    // follows 150ms later on the view's handler.
    ScrollSelectBottomView.getContainer(view).scrollTo(position, 0);
    ScrollSelectBottomView.updateScales(view);
    ScrollSelectBottomView.getUiHandler(view)
      .postDelayed(new SelectRunnable(this), 150);
  }
}
