/*
 * Does the same as NotificationClearClickListener. It starts the shared NotificationAccessMonitor,
 * then opens the listener settings page through NotificationActivity.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.NotificationActivity;

public class NotificationDismissClickListener implements View.OnClickListener {
    final NotificationActivity activity;

    public NotificationDismissClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NotificationAccessMonitor.getInstance().startMonitoring();
        NotificationActivity.launchListenerSettings(activity);
    }
}
