package net.lanretia;

import com.melrinor.flashlight.view.RippleView;

/**
 * Posted as a Runnable to end the given RippleView's ripple when it runs.
 */
public class RippleEndTask implements Runnable {

    final RippleView view;

    public RippleEndTask(RippleView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.endRipple();
    }
}
