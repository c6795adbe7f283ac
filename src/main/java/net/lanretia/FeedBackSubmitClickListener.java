package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.FeedBackActivity;

/**
 * Click handler for the submit button that hands off to FeedBackActivity.validateAndSubmit.
 */
public class FeedBackSubmitClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    public FeedBackSubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FeedBackActivity.validateAndSubmit(this.activity);
    }
}
