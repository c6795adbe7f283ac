/*
 * Replaces the notification screen with the detail screen. It finishes the owner's activity,
 * starts NotificationDetailActivity from it, and passes 0, 0 to overridePendingTransition to drop
 * the transition animation.
 */
package net.lanretia;

import android.content.Intent;

import com.melrinor.flashlight.activity.NotificationDetailActivity;

class NotificationDetailStartRunnable implements Runnable {
    final NotificationOpenListener owner;

    NotificationDetailStartRunnable(NotificationOpenListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        this.owner.activity.finish();
        this.owner.activity.startActivity(new Intent(this.owner.activity, NotificationDetailActivity.class));
        this.owner.activity.overridePendingTransition(0, 0);
    }
}
