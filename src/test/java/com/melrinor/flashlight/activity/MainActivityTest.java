/*
 * Exercises the main flashlight screen under Robolectric, with the shadow CameraManager holding
 * torch state and sticky ACTION_BATTERY_CHANGED broadcasts supplying the charge level. Each test
 * starts the activity through start, which waits until any registered flash unit matches the
 * auto-start option, then clicks views and polls with settle until the torch, icons, dialogs,
 * toasts or brightness reach the expected state. The SettingsStore and OptionStore singletons
 * carry flash state, light mode and options between activity and test. Before each test, manual
 * brightness 204 and a full battery are restored.
 */
package com.melrinor.flashlight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.flashlight.red.brightest.ledlight.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.lanretia.HideViewReceiver;
import net.lanretia.OptionStore;
import net.lanretia.PrefKeys;
import net.lanretia.PrefsHelper;
import net.lanretia.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Singleton shared with the activity; tests read flash state, light mode and shown flags from
     * it.
     */
    private final SettingsStore store = SettingsStore.getInstance();
    private ContentResolver resolver;
    /**
     * Null until addFlash runs; start treats null as having no flash unit and skips the torch
     * wait.
     */
    private CameraManager cameras;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Mode 0 is manual brightness; 204 is the level the screen-light test expects back after
        // closing.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 204);
        battery(100);
    }

    private void battery(int level) {
        // A sticky broadcast is handed to later registerReceiver calls too, so the activity sees
        // it whenever it registers; level over scale 100 gives the percentage.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", 100));
    }

    /**
     * Registers camera 0 with a flash unit and sets its starting torch state.
     */
    private void addFlash(boolean on) throws Exception {
        cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(chars)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", chars);
        cameras.setTorchMode("0", on);
    }

    private boolean torch() {
        return shadowOf(cameras).getTorchMode("0");
    }

    // Starts the screen; with a flash unit, waits for the start task to switch the torch.
    private void start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        // Read after the activity is built, so the awaited torch state is on only when auto-start
        // is set.
        boolean autoOn = OptionStore.getInstance().isAutoStart();
        settle(() -> cameras == null || torch() == autoOn);
    }

    /**
     * Idles the main looper and yields to background threads until the condition holds or three
     * seconds pass, then idles once more and asserts it, so a timeout fails the test instead of
     * hanging.
     */
    private void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 3000;
        do {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    private void idle(long ms) {
        // Advances the main looper's clock by ms, running the delayed tasks that fall due.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private int icon(int id) {
        // Compares icons by the drawable resource id they were created from.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private boolean lit() {
        // True when ho shows jl or ic_flash_on.
        return icon(R.id.ho) == R.drawable.jl || icon(R.id.ho) == R.drawable.ic_flash_on;
    }

    private void press() {
        view(R.id.gf).performClick();
    }

    private DialogFragment dialog(String tag) {
        ShadowLooper.idleMainLooper();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    private void clickOk(String tag) {
        ((AlertDialog) dialog(tag).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private int brightness() {
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    private void touch(View target, int action, float x, float y, long time) {
        target.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    // Drags the bottom picker by a number of items (right is positive) and lets it settle.
    private void pick(int items) {
        View picker = view(R.id.hr);
        // One item's width in pixels: 314 dp rounded, divided by five; at density 1.0 that is
        // (int) 314.5 = 314, then 314 / 5 = 62.
        int width = (int) (314 * activity.getResources().getDisplayMetrics().density + 0.5F) / 5;
        // Down, move and up at one-second steps on the same y, the move shifted along x by items
        // times the item width.
        touch(picker, MotionEvent.ACTION_DOWN, 300, 10, 0);
        touch(picker, MotionEvent.ACTION_MOVE, 300 + items * width, 10, 1000);
        touch(picker, MotionEvent.ACTION_UP, 300 + items * width, 10, 2000);
        idle(1000);
    }

    @Test
    public void powerButtonSwitchesTorch() throws Exception {
        addFlash(true);
        start(null);
        press();
        settle(() -> torch() && lit());
        assertTrue(store.isFlashOn());
        assertEquals(View.VISIBLE, view(R.id.hq).getVisibility());
        assertEquals(R.drawable.mw, icon(R.id.gf));
        press();
        settle(() -> !torch() && !lit());
        assertFalse(store.isFlashOn());
        assertEquals(R.drawable.mv, icon(R.id.gf));
    }

    @Test
    public void powerButtonWithoutFlashShowsFailure() {
        // No addFlash call leaves cameras null, so start does not wait on a torch.
        start(null);
        press();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.gm), ShadowToast.getTextOfLatestToast());
        assertFalse(store.isFlashOn());
        assertFalse(lit());
    }

    @Test
    public void pickerRunsLightModes() throws Exception {
        addFlash(false);
        start(null);
        press();
        settle(this::torch);
        // Dragging two items right selects mode "3", after which the torch goes off and on again;
        // dragging two back selects steady mode.
        pick(2);
        assertEquals("3", store.getLightMode());
        settle(() -> !torch());
        settle(this::torch);
        pick(-2);
        assertEquals(PrefKeys.MODE_STEADY, store.getLightMode());
        // After a pause the torch is found on three times in a row, 100 ms apart.
        Thread.sleep(800);
        for (int i = 0; i < 3; i++) {
            settle(this::torch);
            Thread.sleep(100);
        }
        // The torch is switched off from outside, and a drag by zero must leave it off.
        cameras.setTorchMode("0", false);
        pick(0);
        Thread.sleep(300);
        assertFalse(torch());
    }

    @Test
    public void screenLightTabDimsDragsAndRestores() {
        start(null);
        // After clicking i1 and seven seconds of delayed tasks, hu is shown black and brightness
        // falls from 204 to 68.
        view(R.id.i1).performClick();
        idle(7000);
        assertEquals(View.VISIBLE, view(R.id.hu).getVisibility());
        assertEquals(Color.BLACK, ((ColorDrawable) view(R.id.hu).getBackground()).getColor());
        assertEquals(68, brightness());
        View screen = view(R.id.hu);
        // An upward drag of 100 px lightens the colour and lifts brightness strictly between 68
        // and 255; a tap with no movement then jumps to white at 255.
        touch(screen, MotionEvent.ACTION_DOWN, 100, 500, 1000);
        touch(screen, MotionEvent.ACTION_MOVE, 100, 400, 1050);
        touch(screen, MotionEvent.ACTION_UP, 100, 400, 1100);
        assertNotEquals(Color.BLACK, ((ColorDrawable) screen.getBackground()).getColor());
        assertTrue(brightness() > 68 && brightness() < 255);
        touch(screen, MotionEvent.ACTION_DOWN, 100, 400, 1200);
        touch(screen, MotionEvent.ACTION_UP, 100, 400, 1250);
        assertEquals(Color.WHITE, ((ColorDrawable) screen.getBackground()).getColor());
        assertEquals(255, brightness());
        // Clicking hy shows hn again and brings brightness back to the 204 set before the test.
        view(R.id.hy).performClick();
        assertEquals(View.VISIBLE, view(R.id.hn).getVisibility());
        assertEquals(204, brightness());
        // getColorForLevel gives black at level 1.0 and white at 3.66, both with second argument
        // 0.
        assertEquals(Color.BLACK, activity.getColorForLevel(1.0F, 0));
        assertEquals(Color.WHITE, activity.getColorForLevel(3.66F, 0));
    }

    @Test
    public void startSwitchesTorchByAutoStart() throws Exception {
        addFlash(true);
        start(null);
        // The torch left on by addFlash is switched off at start while auto-start is off.
        assertFalse(torch());
        // Destroys the first activity before building a second one with auto-start set.
        controller.pause().stop().destroy();
        OptionStore.getInstance().setAutoStart(true);
        start(null);
        assertTrue(torch() && lit() && store.isFlashOn());
    }

    @Test
    public void resumesKeepOneBatteryReceiver() {
        start(null);
        // After two pause-resume cycles the test requires exactly one registered HideViewReceiver.
        controller.pause().resume().pause().resume();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof HideViewReceiver).count());
    }

    @Test
    public void lowBatteryWarnsOncePerHalfHour() throws Exception {
        addFlash(false);
        // At 10 percent the first press shows the low-battery dialog and leaves the torch off
        // until OK is clicked.
        battery(10);
        start(null);
        press();
        assertFalse(torch());
        clickOk(PrefKeys.TAG_LOW_BATTERY_DIALOG);
        settle(this::torch);
        press();
        settle(() -> !torch());
        press();
        settle(this::torch);
        // Presses within the half hour show no further dialog.
        assertNull(dialog(PrefKeys.TAG_LOW_BATTERY_DIALOG));
        press();
        settle(() -> !torch());
        // Backdating the saved time by 31 minutes, past the 30-minute window, makes the next press
        // warn again.
        PrefsHelper.putLong2(PrefKeys.KEY_SAVED_TIME, System.currentTimeMillis() - 31 * 60000L);
        press();
        assertNotNull(dialog(PrefKeys.TAG_LOW_BATTERY_DIALOG));
    }

    @Test
    public void firstPressRatesThenEveryThirdRequestsAd() {
        start(null);
        press();
        // The rate dialog must appear after 400 ms but by 600 ms from the first press.
        idle(400);
        assertNull(dialog(PrefKeys.TAG_RATE_DIALOG));
        idle(200);
        assertNotNull(dialog(PrefKeys.TAG_RATE_DIALOG));
        assertTrue(store.isRateShown());
        // Six more presses make seven in all, and exactly two ad requests for KEY_POWER_AD must be
        // logged under the AdManager tag.
        for (int i = 0; i < 6; i++) {
            press();
        }
        long ads = ShadowLog.getLogsForTag("AdManager").stream()
                .filter(item -> item.msg.equals("request " + PrefKeys.KEY_POWER_AD)).count();
        assertEquals(2, ads);
    }

    @Test
    public void torchDialogOnceAndLoadingAnimation() {
        start(null);
        // The torch dialog shows on the first start; clicking gk shows gj until the looper runs,
        // and a second start does not show the dialog.
        assertNotNull(dialog(PrefKeys.TAG_TORCH));
        view(R.id.gk).performClick();
        assertEquals(View.VISIBLE, view(R.id.gj).getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, view(R.id.gj).getVisibility());
        controller.pause().stop().destroy();
        start(null);
        assertNull(dialog(PrefKeys.TAG_TORCH));
    }

    @Test
    public void backShowsExitDialogOncePerDay() {
        start(null);
        // The first back shows the exit dialog instead of finishing; after OK, a new start
        // finishes straight away on back.
        back();
        assertFalse(activity.isFinishing());
        clickOk(PrefKeys.TAG_EXIT);
        assertTrue(activity.isFinishing());
        start(null);
        back();
        assertTrue(activity.isFinishing());
    }

    private void back() {
        // Sends both key down and key up because the activity handles back on the key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void settingsButtonOpensSettingsAndCover() {
        start(null);
        // Clicking hs marks the tip shown, hides ht and starts SettingActivity; on pause i4
        // appears after 500 ms and resuming hides it.
        view(R.id.hs).performClick();
        assertTrue(store.isTipShown());
        assertEquals(View.GONE, view(R.id.ht).getVisibility());
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause();
        idle(500);
        assertEquals(View.VISIBLE, view(R.id.i4).getVisibility());
        controller.resume();
        assertEquals(View.GONE, view(R.id.i4).getVisibility());
    }
}
