package com.melrinor.flashlight.service;

import android.content.pm.PackageManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import net.lanretia.FavoriteStore;
import net.lanretia.FlashController;
import net.lanretia.SettingsStore;
import net.lanretia.ThreadUtil;

/**
 * The notification listener whose access NotificationAccessMonitor checks. While notification
 * flash is on, a notification from a favourite app (by label) blinks the flash a few times off the
 * UI thread.
 */
public class NotificationFlashService extends NotificationListenerService {
    private static final int BLINKS = 3;
    private static final long BLINK_MS = 150L;

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (!SettingsStore.getInstance().isNotificationFlashEnabled()) {
            return;
        }
        try {
            PackageManager pm = getPackageManager();
            String label = pm.getApplicationLabel(pm.getApplicationInfo(sbn.getPackageName(), 0)).toString();
            if (FavoriteStore.getInstance().isFavorite(label)) {
                ThreadUtil.execute(NotificationFlashService::blink);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // an app that is gone has no label and is no favourite
        }
    }

    private static void blink() {
        for (int i = 0; i < BLINKS; i++) {
            FlashController.getInstance().turnOn();
            sleep();
            FlashController.getInstance().turnOff();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(BLINK_MS);
        } catch (InterruptedException ignored) {
        }
    }
}
