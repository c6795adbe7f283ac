package net.lanretia;

import android.graphics.Color;
import android.widget.TextView;

import com.melrinor.flashlight.view.ScrollSelectBottomView;

/**
 * Runs as the delayed last step of a selection on a ScrollSelectBottomView. After autoScroll, it
 * enlarges the selected item's text to 1.5x and calls resetScales. It then stores the container's
 * scroll offset as the drag start, reports the selected string to any listener, and recolors every
 * item.
 */
class SelectRunnable implements Runnable {
  final SelectAnimEndListener parent;

  SelectRunnable(SelectAnimEndListener parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    ScrollSelectBottomView.autoScroll(parent.view);
    TextView textView = (TextView) ScrollSelectBottomView.getItemViews(parent.view)
      .get(ScrollSelectBottomView.getSelectedIndex(parent.view));
    textView.setScaleX(1.5f);
    textView.setScaleY(1.5f);

    ScrollSelectBottomView.resetScales(parent.view);
    // Stores where this selection settled as the drag start, so the next drag is measured from
    // this offset.
    ScrollSelectBottomView.setDragStartX(parent.view,
      ScrollSelectBottomView.getContainer(parent.view).getScrollX());

    // The listener is optional. With none set, the selection is still shown and colored but not
    // reported.
    if (ScrollSelectBottomView.getListener(parent.view) != null) {
      ScrollSelectBottomView.getListener(parent.view)
        .onResult(parent.view.items.get(ScrollSelectBottomView.getSelectedIndex(parent.view)));
    }

    // highlight the selected item, all others white
    for (int i = 0; i < ScrollSelectBottomView.getItemViews(parent.view).size(); i++) {
      if (i == ScrollSelectBottomView.getSelectedIndex(parent.view)) {
        ((TextView) ScrollSelectBottomView.getItemViews(parent.view).get(i))
          .setTextColor(Color.parseColor("#CB4A31"));
      } else {
        ((TextView) ScrollSelectBottomView.getItemViews(parent.view).get(i))
          .setTextColor(Color.WHITE);
      }
    }
  }
}
