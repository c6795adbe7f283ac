/*
 * Drives CallService with phone-state broadcasts and checks torch blinking on fake camera "0", the
 * settings that hold it back, the blink timing read from SettingsStore, and the caller window
 * shown by FloatWindow. setUp turns the torch off, reports 50% battery and selects fast blinking
 * before it creates the service. After each test the call is marked answered and the test waits a
 * second. Blinking runs in real time, so checks poll with real sleeps while also running the main
 * looper.
 */
package net.lanretia;

import static android.telephony.TelephonyManager.CALL_STATE_IDLE;
import static android.telephony.TelephonyManager.CALL_STATE_OFFHOOK;
import static android.telephony.TelephonyManager.CALL_STATE_RINGING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.view.View;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.service.CallService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CallFlashTest {
    private Context ctx;
    private CameraManager camera;
    private CallService service;
    private final SettingsStore store = SettingsStore.getInstance();

    /** The phone book: Alice at 555, with no photo. */
    public static class Contacts extends ContentProvider {
        /**
         * Ignores the uri and the selection: a null projection returns one row (Alice, 555) under
         * DISPLAY_NAME and NUMBER, while any explicit projection returns an empty cursor with the
         * columns asked for.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            if (projection == null) {
                cursor.addRow(new Object[]{"Alice", "555"});
            }
            return cursor;
        }

        /**
         * The remaining methods are no-ops, so writes to this provider change nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        camera = ctx.getSystemService(CameraManager.class);
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(chars)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(camera).addCamera("0", chars);
        FlashController.getInstance().turnOff();
        // 50% is above the 20% battery limit used in a later test.
        battery(50);
        store.setBlinkSpeed(PrefKeys.BLINK_SPEED_FAST);
        service = Robolectric.buildService(CallService.class).create().get();
    }

    @After
    public void stopBlinking() throws InterruptedException {
        // Marks the call answered through CallService.setAnswered, then waits a second before the
        // next test starts.
        CallService.setAnswered(service, true);
        Thread.sleep(1000);
    }

    /**
     * The broadcast is sticky, so a receiver registered later, such as the service's in create,
     * still receives the last level; scale 100 makes the level a percentage.
     */
    private void battery(int level) {
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100));
    }

    /**
     * Sets the call state on the shadow TelephonyManager, broadcasts the change with the number
     * under "incoming_number", then runs the main looper so the receiver handles it.
     */
    private void call(int state, String number) {
        shadowOf(ctx.getSystemService(TelephonyManager.class)).setCallState(state);
        ctx.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rings and runs what the receiver posts for a second later. */
    private void ringForASecond(String number) {
        call(CALL_STATE_RINGING, number);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Polls every 10 ms and runs the main looper each round until the condition holds or ms have
     * passed, then checks once more so that a condition turning true at the deadline still counts.
     */
    private static boolean waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    private boolean blinks(long ms) throws InterruptedException {
        return waitFor(() -> shadowOf(camera).getTorchMode("0"), ms);
    }

    @Test
    public void ringingBlinksUntilAnswered() throws InterruptedException {
        call(CALL_STATE_RINGING, "555");
        assertTrue(blinks(1000));
        // After going off-hook and waiting a second, the torch must stay dark for the whole 600
        // ms.
        call(CALL_STATE_OFFHOOK, "555");
        Thread.sleep(1000);
        assertFalse(blinks(600));
    }

    @Test
    public void flashIsHeldBackByBatteryLimitSwitchAndVibrateMode() throws InterruptedException {
        // With a 20% limit, a battery at 19% blocks the flash.
        store.setBatteryLimit(PrefKeys.BATTERY_LIMIT_20);
        battery(19);
        call(CALL_STATE_RINGING, "555");
        assertFalse(blinks(400));

        battery(50);
        // Turning the call-flash switch off blocks it too.
        store.setCallFlashEnabled(false);
        call(CALL_STATE_RINGING, "555");
        assertFalse(blinks(400));

        store.setCallFlashEnabled(true);
        AudioManager audio = ctx.getSystemService(AudioManager.class);
        // Vibrate ringer mode blocks the flash as well.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        call(CALL_STATE_RINGING, "555");
        assertFalse(blinks(400));

        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // At exactly 20% the flash is allowed, so the limit blocks only levels below it.
        battery(20);
        call(CALL_STATE_RINGING, "555");
        assertTrue(blinks(1000));
    }

    @Test
    public void speedAndDurationFollowTheStoredChoice() {
        // Call flash is off, yet each ringing call still updates the interval and duration read
        // back below.
        store.setCallFlashEnabled(false);
        String[] speeds = {PrefKeys.BLINK_SPEED_FAST, PrefKeys.BLINK_SPEED_SLOW, "other"};
        String[] durations = {PrefKeys.BLINK_DURATION_SHORT, PrefKeys.BLINK_DURATION_LONG, PrefKeys.BLINK_DURATION_DEFAULT};
        // For example fast/short gives 250 ms and 5000 ms, slow/long gives 1000 ms and 30000 ms,
        // and the unknown speed "other" falls back to 500 ms, with the default duration giving 0.
        int[] intervals = {250, 1000, 500};
        int[] lengths = {5000, 30000, 0};
        for (int i = 0; i < 3; i++) {
            store.setBlinkSpeed(speeds[i]);
            store.setBlinkDuration(durations[i]);
            call(CALL_STATE_RINGING, "555");
            assertEquals(intervals[i], CallService.getBlinkInterval(service));
            assertEquals(lengths[i], CallService.getBlinkDuration(service));
        }
    }

    @Test
    public void callerScreenShowsTheCallerAndGoesWhenIdleOrTapped() throws InterruptedException {
        // Registers Contacts under the contacts authority, so caller lookups reach the stub above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        store.setCallerOverlayEnabled(true);
        FloatWindow window = FloatWindow.getInstance();

        ringForASecond("555");
        assertTrue(waitFor(() -> "Alice 555".equals(window.nameText.getText() + " " + window.numberText.getText()), 2000));
        // A second ring replaces the window: the root view from the first ring is detached.
        View first = window.photoView.getRootView();
        ringForASecond("555");
        assertFalse(first.isAttachedToWindow());
        Thread.sleep(2000);
        // An idle call state removes the window, and the torch then stays dark.
        call(CALL_STATE_IDLE, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(window.photoView.isAttachedToWindow());
        Thread.sleep(1000);
        assertFalse(blinks(600));

        // The unknown number 777 shows string jg as the name and drawable hg as the photo.
        ringForASecond("777");
        assertTrue(waitFor(() -> (ctx.getString(R.string.jg) + " 777").equals(window.nameText.getText() + " " + window.numberText.getText()), 2000));
        assertEquals(R.drawable.hg, shadowOf(window.photoView.getDrawable()).getCreatedFromResId());
        // Tapping the window's root view closes it.
        window.photoView.getRootView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(window.photoView.isAttachedToWindow());
    }
}
