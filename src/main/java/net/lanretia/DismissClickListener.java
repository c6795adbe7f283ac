package net.lanretia;

import android.app.Activity;
import android.view.View;

/**
 * A tap outside the overlay image closes the overlay.
 */
public class DismissClickListener implements View.OnClickListener {
    final Activity activity;

    public DismissClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
