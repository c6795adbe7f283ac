/*
 * Closes the notification screen. Every click finishes the NotificationActivity given at
 * construction and changes no other state.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.NotificationActivity;

public class NotificationCloseClickListener implements View.OnClickListener {
    final NotificationActivity activity;

    public NotificationCloseClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
