/*
 * Tests the settings screen under Robolectric: switch rows flip their option in SettingsStore or
 * OptionStore and swap the switch image, the shake row also starts or stops ShakeService, and the
 * other rows open their screens or the rate dialog. Rows act only after a ripple delay, so tap
 * sends a raw touch pair and then advances the main looper by 500 ms before reading the started
 * intent. The back test checks that the back icon turns before the activity finishes.
 */
package com.melrinor.flashlight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.service.ShakeService;

import net.lanretia.OptionStore;
import net.lanretia.PrefKeys;
import net.lanretia.RateDialog;
import net.lanretia.SettingsStore;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(SettingActivity.class);
    }

    /** Taps a ripple row; the row acts only once the looper has run past the ripple's duration. */
    static Intent tap(Activity activity, int id) {
        View row = activity.findViewById(id);
        // Down and up share the current uptime as both down time and event time.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 2, 2, 0));
        // Peek leaves the queue intact, so the later get still returns the row's intent.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Null when the row started no activity, as with the switch rows.
        return shadowOf(activity).getNextStartedActivity();
    }

    static int switchImage(Activity activity, int id) {
        // Compares by the drawable resource id it was created from; these tests see mx for off and
        // my for on.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String opened(int id) {
        return tap(activity, id).getComponent().getClassName();
    }

    @Test
    public void switchRowsFlipTheirOptionAndImage() {
        // Each first tap turns its option on and shows my; a second shake tap turns it off, shows
        // mx and stops the service.
        tap(activity, R.id.settings_vibration);
        assertTrue(SettingsStore.getInstance().isVibrateFlashEnabled());
        assertEquals(R.drawable.my, switchImage(activity, R.id.settings_vibration_switch));
        tap(activity, R.id.settings_sound);
        assertTrue(OptionStore.getInstance().isSoundEnabled());
        assertEquals(R.drawable.my, switchImage(activity, R.id.settings_sound_switch));

        tap(activity, R.id.settings_shake);
        assertTrue(OptionStore.getInstance().isShakeEnabled());
        assertEquals(R.drawable.my, switchImage(activity, R.id.settings_shake_switch));
        assertEquals(ShakeService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        tap(activity, R.id.settings_shake);
        assertFalse(OptionStore.getInstance().isShakeEnabled());
        assertEquals(R.drawable.mx, switchImage(activity, R.id.settings_shake_switch));
        assertEquals(ShakeService.class.getName(),
                shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void rowsOpenTheirScreens() {
        tap(activity, R.id.settings_rate);
        // The rate row opens a RateDialog fragment, and rate_now then opens a view intent whose
        // data ends with id= plus the package name.
        assertTrue(activity.getFragmentManager().findFragmentByTag(PrefKeys.TAG_RATE_DIALOG) instanceof RateDialog);
        Intent store = tap(activity, R.id.settings_rate_now);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + activity.getPackageName()));

        // The led row opens LedActivity until setLedSettingOpened(true), then LedSettingActivity;
        // the notification row opens the detail screen once this package's listener is in
        // enabled_notification_listeners.
        assertEquals(LedActivity.class.getName(), opened(R.id.settings_led));
        SettingsStore.getInstance().setLedSettingOpened(true);
        assertEquals(LedSettingActivity.class.getName(), opened(R.id.settings_led));
        assertEquals(NotificationActivity.class.getName(), opened(R.id.settings_notification));
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/com.melrinor.flashlight.service.NotificationFlashService");
        assertEquals(NotificationDetailActivity.class.getName(), opened(R.id.settings_notification));

        assertEquals(CallSelectActivity.class.getName(), opened(R.id.settings_call));
        assertEquals(AdditionalSettingActivity.class.getName(), opened(R.id.settings_additional));
        assertEquals(LockSettingActivity.class.getName(), opened(R.id.settings_lock));
        assertEquals(TermsActivity.class.getName(), opened(R.id.settings_terms));
        // Clicked directly with no looper run, and its screen is already started.
        activity.findViewById(R.id.settings_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backRotatesTheIconThenCloses() {
        // Runs pending start-up work first so the icon rests at 0 degrees.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0f, activity.findViewById(R.id.settings_back).getRotation(), 0f);
        // Back turns the icon to -180 degrees, and the activity finishes only after a second of
        // looper time.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(-180f, activity.findViewById(R.id.settings_back).getRotation(), 0f);
        assertTrue(activity.isFinishing());
    }
}
