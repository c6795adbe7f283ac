/*
 * Robolectric tests of the call flash screens; every screen and test shares the SettingsStore
 * singleton. They check that the call select screen toggles call flash and opens the theme
 * chooser, and that picking a theme stores it and replays the Lottie preview. They also check that
 * the LED screen plays and opens its settings, that each LED setting dialog stores its first
 * choice and updates its label, and that the auto-start row appears for one brand but is hidden by
 * default.
 */
package com.melrinor.flashlight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.flashlight.red.brightest.ledlight.R;

import net.lanretia.PrefKeys;
import net.lanretia.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {
    /**
     * The same instance the screens use, so a test can set up and read back what they store.
     */
    private final SettingsStore store = SettingsStore.getInstance();

    /** Lottie loads its animations in an AsyncTask: run them at once, whatever the machine's speed. */
    @Before
    public void loadAnimationsInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Call with frames paused: Robolectric ends a looping animation on its first frame. */
    private static void assertPlays(LottieAnimationView view) {
        // Runs the queued main-looper messages, so the animation start is handled while frames
        // stay paused.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isAnimating());
    }

    private static int imageOf(View view) {
        // Reads which drawable resource the ImageView's image was created from, so switch state
        // can be compared with R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static String textOf(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void callSelectScreenFlipsCallFlashAndOpensTheChooser() {
        CallSelectActivity activity = Robolectric.setupActivity(CallSelectActivity.class);
        View icon = activity.findViewById(R.id.gf);
        // Call flash starts enabled, so the switch shows the on image; one click stores false and
        // shows the off image.
        assertEquals(R.drawable.my, imageOf(icon));
        // The theme label shows the stored theme value as its text, which starts as THEME_LOTTIE.
        assertEquals(PrefKeys.THEME_LOTTIE, textOf(activity.findViewById(R.id.gh)));
        icon.performClick();
        assertEquals(false, store.isCallFlashEnabled());
        assertEquals(R.drawable.mx, imageOf(icon));
        activity.findViewById(R.id.gg).performClick();
        assertEquals(CallSelectDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.f3).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeChooserStoresTheTappedThemeAndRedrawsThePreview() {
        CallSelectDetailActivity activity = Robolectric.setupActivity(CallSelectDetailActivity.class);
        RecyclerView list = activity.findViewById(R.id.gl);
        LottieAnimationView preview = activity.findViewById(R.id.gj);
        assertEquals(4, list.getAdapter().getItemCount());
        // Frames are paused before cancelling, so the replay that the tap starts is still running
        // when assertPlays checks it.
        ShadowChoreographer.setPaused(true);
        preview.cancelAnimation();
        // Storing a different theme first means the tap on row 0 must change the value, which
        // proves that row 0 stores THEME_LOTTIE.
        store.setCallTheme(PrefKeys.THEME_GIF_THIRD);
        list.getChildAt(0).performClick();
        assertEquals(PrefKeys.THEME_LOTTIE, store.getCallTheme());
        assertPlays(preview);
        activity.findViewById(R.id.f3).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ledScreenPlaysAndItsLabelOpensTheSettings() {
        // Paused before setup, so the animation the screen starts while being created is still
        // running when checked.
        ShadowChoreographer.setPaused(true);
        LedActivity activity = Robolectric.setupActivity(LedActivity.class);
        assertPlays(activity.findViewById(R.id.gj));
        // Tapping the label marks the LED settings as opened, starts LedSettingActivity and
        // finishes this screen.
        activity.findViewById(R.id.gq).performClick();
        assertTrue(store.isLedSettingOpened());
        assertEquals(LedSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ledSettingsStoreEachChoiceAndRefreshTheLabels() {
        LedSettingActivity activity = Robolectric.setupActivity(LedSettingActivity.class);
        // Under the default brand the auto-start row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.gz).getVisibility());
        activity.findViewById(R.id.gf).performClick();
        assertTrue(store.isCallerOverlayEnabled());
        assertEquals(R.drawable.my, imageOf(activity.findViewById(R.id.gf)));

        // Parallel arrays: row i opens a dialog, and picking its first item should set label i to
        // chosen[i]. For example, row 0 is blink speed, whose first item is the R.string.hk label.
        int[] rows = {R.id.gt, R.id.gv, R.id.gx};
        int[] labels = {R.id.gu, R.id.gw, R.id.gy};
        int[] chosen = {R.string.hk, R.string.bs, R.string.c2};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(rows[i]).performClick();
            // Showing a DialogFragment only queues a transaction; running it creates the dialog,
            // so getLatestAlertDialog can find it.
            activity.getFragmentManager().executePendingTransactions();
            // Picks the first choice; in SpeedDialog this stores VALUES[0], the fast speed, tells
            // the listener and dismisses the dialog.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            assertEquals(activity.getString(chosen[i]), textOf(activity.findViewById(labels[i])));
        }
        // Each dialog's first item stores fast speed, short duration and the 10 battery limit.
        assertEquals(PrefKeys.BLINK_SPEED_FAST, store.getBlinkSpeed());
        assertEquals(PrefKeys.BLINK_DURATION_SHORT, store.getBlinkDuration());
        assertEquals(PrefKeys.BATTERY_LIMIT_10, store.getBatteryLimit());
    }

    @Test
    public void autoStartRowOpensTheVendorScreen() {
        // Setting this brand before setup makes the screen show the auto-start row, and tapping it
        // should open a component in that vendor's security center package.
        ShadowBuild.setBrand("Xiaomi");
        LedSettingActivity activity = Robolectric.setupActivity(LedSettingActivity.class);
        View row = activity.findViewById(R.id.gz);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        assertEquals("com.miui.securitycenter",
                shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
