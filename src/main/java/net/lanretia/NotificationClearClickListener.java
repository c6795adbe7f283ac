/*
 * On click, starts the shared NotificationAccessMonitor and then opens the listener settings
 * screen through the activity, so monitoring starts before that screen is launched.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.NotificationActivity;

public class NotificationClearClickListener implements View.OnClickListener {
    final NotificationActivity activity;

    public NotificationClearClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NotificationAccessMonitor.getInstance().startMonitoring();
        NotificationActivity.launchListenerSettings(this.activity);
    }
}
