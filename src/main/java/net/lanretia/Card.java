package net.lanretia;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * A swipeable card whose rows collapse with an animation; the Card helpers call back into it.
 * Nothing in the app creates one yet.
 */
class Card {
    /** Receives HandlerCallback's results on the main thread. */
    static final Handler messageHandler = new Handler(Looper.getMainLooper());
    /** True: TranslationUpdateListener moves the view by deltas; false: it sets translationY. */
    static boolean animated;

    Object item;
    View view;
    Arrow indicator;
    int state;
    int finishedPosition = -1;

    void setState(int state) {
        this.state = state;
    }

    /** Hides the row at the given position. */
    void hide(int position) {
        ((ViewGroup) view).getChildAt(position).setVisibility(View.GONE);
    }

    void finishAnimation(int position) {
        finishedPosition = position;
    }

    /** The card's expand arrow. */
    static class Arrow {
        View view;

        void rotate(float from, float to) {
            view.setRotation(from);
            view.animate().rotation(to);
        }
    }
}
