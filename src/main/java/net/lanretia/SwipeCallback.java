package net.lanretia;

import android.view.View;

/**
 * Swipe events of a Card: state 0 idle, 1 or 2 moving; onDismiss once the view is swiped away.
 */
interface SwipeCallback {
    void onStateChanged(int state);

    void onDismiss(View view);
}
