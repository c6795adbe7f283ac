package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.CallSelectActivity;

/**
 * Back button of the call flash screen: finishes it.
 */
public class CallBackListener implements View.OnClickListener {
    final CallSelectActivity activity;

    public CallBackListener(CallSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
