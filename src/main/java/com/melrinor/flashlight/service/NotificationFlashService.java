package com.melrinor.flashlight.service;

import android.content.pm.PackageManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import net.lanretia.FavoriteStore;
import net.lanretia.NotificationBlinkTask;
import net.lanretia.SettingsStore;
import net.lanretia.ThreadUtil;

/**
 * The notification listener whose access NotificationAccessMonitor checks. While notification
 * flash is on, a notification from a favourite app (by label) blinks the flash a few times off the
 * UI thread, unless the flashlight is on.
 */
public class NotificationFlashService extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (!SettingsStore.getInstance().isNotificationFlashEnabled() || SettingsStore.getInstance().isFlashOn()) {
            return;
        }
        try {
            PackageManager pm = getPackageManager();
            String label = pm.getApplicationLabel(pm.getApplicationInfo(sbn.getPackageName(), 0)).toString();
            if (FavoriteStore.getInstance().isFavorite(label)) {
                ThreadUtil.execute(new NotificationBlinkTask());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // an app that is gone has no label and is no favourite
        }
    }
}
