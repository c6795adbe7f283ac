/*
 * Checks that NotificationFlashService flashes the camera torch for notifications from a favourite
 * app only while notification flash is enabled, and that it leaves a torch that is already on
 * switched on. A fake camera "0" with a flash is registered on the shadow CameraManager with its
 * torch off, and two apps are installed through NotificationScreensTest.install. The blinks helper
 * posts a notification and then polls the torch state.
 */
package com.melrinor.flashlight.service;

import static com.melrinor.flashlight.activity.NotificationScreensTest.install;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import net.lanretia.FavoriteStore;
import net.lanretia.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class NotificationFlashServiceTest {

    @Test
    public void favouriteNotificationBlinksOnlyWhileNotificationFlashIsOn() throws Exception {
        CameraManager cm = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics sc = Shadow.extract(c);
        sc.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cm).addCamera("0", c);
        cm.setTorchMode("0", false);
        install("com.whatsapp", "WhatsApp", 0);
        install("org.example.notes", "Notes", 0);
        // The favourite is stored under the app label given to install, not under its package
        // name.
        FavoriteStore.getInstance().addFavorite("WhatsApp");
        NotificationFlashService service = Robolectric.setupService(NotificationFlashService.class);

        // Notification flash is still off, so even a favourite app's notification leaves the torch
        // dark.
        assertFalse(blinks(service, cm, "com.whatsapp"));
        SettingsStore.getInstance().setNotificationFlashEnabled(true);
        // Once flash is enabled, a non-favourite app still causes no blink, while the favourite
        // does.
        assertFalse(blinks(service, cm, "org.example.notes"));
        assertTrue(blinks(service, cm, "com.whatsapp"));
        // Gives the blinking started above a second before the torch is switched on by hand.
        Thread.sleep(1000);

        // With the torch on and the flash-on flag set, a favourite's notification must leave the
        // torch on once the blink period is over.
        cm.setTorchMode("0", true);
        SettingsStore.getInstance().setFlashOn(true);
        blinks(service, cm, "com.whatsapp");
        Thread.sleep(1000);
        assertTrue(shadowOf(cm).getTorchMode("0"));
    }

    /** Posts a notification from pkg and watches the torch for half a second. */
    static boolean blinks(NotificationFlashService service, CameraManager cm, String pkg) throws Exception {
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0,
            new Notification(), Process.myUserHandle(), null, 0L));
        // 100 polls 5 ms apart give the half-second window, and the first reading that finds the
        // torch on returns true, so a single pulse counts as a blink.
        for (int i = 0; i < 100; i++) {
            if (shadowOf(cm).getTorchMode("0")) {
                return true;
            }
            Thread.sleep(5);
        }
        return false;
    }
}
