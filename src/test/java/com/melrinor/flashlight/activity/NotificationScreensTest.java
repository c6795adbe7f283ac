/*
 * Covers the notification-flash screens and the app scanner behind their lists, with four packages
 * installed in the shadow PackageManager before each test. The access test clicks through to the
 * listener settings, waits for a background poller thread to sleep, grants access through the
 * secure setting and expects the detail screen to open. The detail test checks the flash toggle
 * and that starring a row updates both FavoriteStore and the star image. The scanner test checks
 * that installed user apps appear once across both lists and that the system app is left out.
 */
package com.melrinor.flashlight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flashlight.red.brightest.ledlight.R;

import net.lanretia.AppItem;
import net.lanretia.AppScanner;
import net.lanretia.FavoriteStore;
import net.lanretia.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationScreensTest {

    @Before
    public void installApps() {
        // out of whitelist order, plus one system app
        install("com.tinder", "Tinder", 0);
        install("org.example.notes", "Notes", 0);
        install("com.whatsapp", "WhatsApp", 0);
        install("org.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
    }

    /**
     * Scans every live thread's stack for a frame in net.lanretia.AccessPoller while that thread
     * is TIMED_WAITING, which tells the test the poller is up and between polls.
     */
    private static boolean pollerSleeping() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().equals("net.lanretia.AccessPoller")
                        && thread.getKey().getState() == Thread.State.TIMED_WAITING) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a minimal PackageInfo whose label comes from nonLocalizedLabel, so loading it needs
     * no resources; flags can mark a system app.
     */
    public static void install(String pkg, String label, int flags) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.flags = flags;
        p.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    @Test
    public void accessRequestOpensSettingsThenDetailScreen() throws Exception {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        activity.findViewById(R.id.notify_open).performClick();
        // Clicking notify_open starts the notification listener settings screen.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
            shadowOf(activity).getNextStartedActivity().getAction());

        // the poller only reacts to access turning on while it polls: wait until it sleeps
        for (int i = 0; i < 250 && !pollerSleeping(); i++) {
            Thread.sleep(20);
        }
        // The entry uses the package/component form read from enabled_notification_listeners.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
            activity.getPackageName() + "/com.melrinor.flashlight.service.NotificationFlashService");
        Intent next = null;
        // Up to 250 rounds of 20 ms, about five seconds, for the poller's result to reach the main
        // looper and start the next screen.
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(NotificationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A fresh instance checks that notify_close finishes the screen.
        NotificationActivity other = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        other.findViewById(R.id.notify_close).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void detailScreenTogglesFlashAndFavourites() {
        NotificationDetailActivity activity = Robolectric.buildActivity(NotificationDetailActivity.class).setup().get();
        ImageView toggle = activity.findViewById(R.id.notify_toggle);
        // The toggle starts on mx with the option off and shows my once clicked.
        assertEquals(R.drawable.mx, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertTrue(SettingsStore.getInstance().isNotificationFlashEnabled());
        assertEquals(R.drawable.my, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        LinearLayout whitelist = activity.findViewById(R.id.notify_list_whitelist);
        LinearLayout other = activity.findViewById(R.id.notify_list_other);
        // Whitelisted apps follow the whitelist's order, WhatsApp before Tinder, although they
        // were installed the other way round; Notes is found in the other list by its label.
        assertEquals(Arrays.asList("WhatsApp", "Tinder"), labels(whitelist));
        int notes = labels(other).indexOf("Notes");

        // Favourites are stored by label, and the starred row's image changes to n3.
        star(whitelist, 0).performClick();
        assertTrue(FavoriteStore.getInstance().isFavorite("WhatsApp"));
        assertEquals(R.drawable.n3, shadowOf(star(whitelist, 0).getDrawable()).getCreatedFromResId());
        star(other, notes).performClick();
        assertTrue(FavoriteStore.getInstance().isFavorite("Notes"));
        assertEquals(R.drawable.n3, shadowOf(star(other, notes).getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.notify_detail_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scannerSplitsUserAppsAndDropsSystemApps() {
        // Gathers keys from both lists so duplicates and the system app can be checked for.
        List<String> all = new ArrayList<>();
        for (AppItem app : AppScanner.getWhitelistedApps()) {
            all.add(app.getKey());
        }
        for (AppItem app : AppScanner.getOtherApps()) {
            all.add(app.getKey());
        }
        // Equal sizes mean no key repeats within or across the two lists.
        assertEquals(new HashSet<>(all).size(), all.size());
        assertTrue(all.containsAll(Arrays.asList("com.tinder", "org.example.notes", "com.whatsapp")));
        assertFalse(all.contains("org.example.system"));
    }

    /**
     * Reads each row's notify_row_label text in child order.
     */
    static List<String> labels(LinearLayout list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.notify_row_label)).getText().toString());
        }
        return labels;
    }

    static ImageView star(LinearLayout list, int i) {
        return list.getChildAt(i).findViewById(R.id.notify_row_star);
    }
}
