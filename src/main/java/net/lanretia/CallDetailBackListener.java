package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.CallSelectDetailActivity;

/**
 * Back button of the caller screen theme chooser: finishes it.
 */
public class CallDetailBackListener implements View.OnClickListener {
    final CallSelectDetailActivity activity;

    public CallDetailBackListener(CallSelectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
