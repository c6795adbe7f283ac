/*
 * When access is reported as enabled, it posts the switch to the detail screen onto the link text
 * view's queue instead of running it inside the callback.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.NotificationActivity;

public class NotificationOpenListener implements ListenerEnabledCallback {
    final NotificationActivity activity;

    public NotificationOpenListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccessEnabled() {
        NotificationActivity.getLinkText(this.activity).post(new NotificationDetailStartRunnable(this));
    }
}
