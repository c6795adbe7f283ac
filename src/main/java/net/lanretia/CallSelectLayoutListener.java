package net.lanretia;

import android.content.Intent;
import android.view.View;

import com.melrinor.flashlight.activity.CallSelectActivity;
import com.melrinor.flashlight.activity.CallSelectDetailActivity;

/**
 * The theme row of the call flash screen: opens the theme chooser.
 */
public class CallSelectLayoutListener implements View.OnClickListener {
    final CallSelectActivity activity;

    public CallSelectLayoutListener(CallSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, CallSelectDetailActivity.class));
    }
}
