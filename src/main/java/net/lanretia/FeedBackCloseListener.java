/*
 * Closes the feedback screen when its attached view is clicked, by finishing the activity passed
 * in at construction.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.FeedBackActivity;

public class FeedBackCloseListener implements View.OnClickListener {
    final FeedBackActivity activity;

    public FeedBackCloseListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
