package net.lanretia;

import android.view.View;

/**
 * Stand-in for the ad service's loaded ad (the ad service is not rebuilt): it only carries the
 * view that shows it.
 */
public class Ad {
    private final View view;

    public Ad(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
