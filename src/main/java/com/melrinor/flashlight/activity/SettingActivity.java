/*
 * Settings screen. onCreate binds the back button and three switch images, attaches a
 * RippleListener to each row, and rotates the back icon in. The listeners call back into the
 * static handle methods, which either flip a stored flag and redraw its switch or start another
 * screen. onResume redraws all three switches from the stores. A back press runs the reverse
 * rotation and posts SettingsDelayedRunnable after the same ROTATION_MS, so it runs once that
 * rotation has ended.
 */
package com.melrinor.flashlight.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.service.ShakeService;
import com.melrinor.flashlight.view.RippleView;

import net.lanretia.BaseTransparentActivity;
import net.lanretia.NotificationAccessMonitor;
import net.lanretia.OptionStore;
import net.lanretia.PrefKeys;
import net.lanretia.RateDialog;
import net.lanretia.RippleListener;
import net.lanretia.SettingsAdditionalItemListener;
import net.lanretia.SettingsCloseClickListener;
import net.lanretia.SettingsDelayedRunnable;
import net.lanretia.SettingsEighthItemListener;
import net.lanretia.SettingsFifthItemListener;
import net.lanretia.SettingsFirstItemListener;
import net.lanretia.SettingsFourthItemListener;
import net.lanretia.SettingsIconRotationListener;
import net.lanretia.SettingsLockItemListener;
import net.lanretia.SettingsSecondItemListener;
import net.lanretia.SettingsSeventhItemListener;
import net.lanretia.SettingsFeedbackClickListener;
import net.lanretia.SettingsSixthItemListener;
import net.lanretia.SettingsStore;
import net.lanretia.SettingsTermsItemListener;
import net.lanretia.SettingsThirdItemListener;

/**
 * Settings screen made of ripple rows; each row acts when its ripple completes. The back icon
 * rotates in on open and rotates back before a back press closes the screen.
 */
public class SettingActivity extends BaseTransparentActivity {
    /**
     * Shared by both rotations and the delayed post, which keeps the closing runnable in step with
     * the end of the reverse rotation.
     */
    private static final int ROTATION_MS = 300;

    private ImageView backButton;
    private ImageView vibrationSwitch;
    private ImageView soundSwitch;
    private ImageView shakeSwitch;

    public static ImageView getBackButton(SettingActivity activity) {
        return activity.backButton;
    }

    /**
     * my is the on image and mx the off image for every switch on this screen.
     */
    private static void showSwitch(ImageView view, boolean enabled) {
        view.setImageResource(enabled ? R.drawable.my : R.drawable.mx);
    }

    public static void handleVibrationClick(SettingActivity activity) {
        // Reads the flag, inverts it and stores it, then shows the new value; for example, a
        // stored false becomes true and the switch shows my.
        boolean enabled = !SettingsStore.getInstance().isVibrateFlashEnabled();
        SettingsStore.getInstance().setVibrateFlashEnabled(enabled);
        showSwitch(activity.vibrationSwitch, enabled);
    }

    public static void handleRateDialog(SettingActivity activity) {
        new RateDialog().show(activity.getFragmentManager(), PrefKeys.TAG_RATE_DIALOG);
    }

    public static void handleRateClick(SettingActivity activity) {
        RateDialog.openStore(activity);
    }

    public static void handleLedClick(SettingActivity activity) {
        // Once the LED settings have been opened, this row goes straight to LedSettingActivity;
        // otherwise it shows LedActivity.
        if (SettingsStore.getInstance().isLedSettingOpened()) {
            activity.startActivity(new Intent(activity, LedSettingActivity.class));
        } else {
            activity.startActivity(new Intent(activity, LedActivity.class));
        }
    }

    public static void handleCallSelectClick(SettingActivity activity) {
        activity.startActivity(new Intent(activity, CallSelectActivity.class));
    }

    public static void handleNotificationClick(SettingActivity activity) {
        // If listener access is already granted, the detail screen opens directly; otherwise the
        // access request screen opens.
        if (NotificationAccessMonitor.getInstance().isAccessEnabled()) {
            activity.startActivity(new Intent(activity, NotificationDetailActivity.class));
        } else {
            activity.startActivity(new Intent(activity, NotificationActivity.class));
        }
    }

    public static void handleSoundClick(SettingActivity activity) {
        boolean enabled = !OptionStore.getInstance().isSoundEnabled();
        OptionStore.getInstance().setSoundEnabled(enabled);
        showSwitch(activity.soundSwitch, enabled);
    }

    public static void handleShakeClick(SettingActivity activity) {
        boolean enabled = !OptionStore.getInstance().isShakeEnabled();
        // Unlike sound, shake goes through ShakeService.setShakeEnabled, which stores the flag and
        // also starts or stops the service in one step.
        ShakeService.setShakeEnabled(activity, enabled);
        showSwitch(activity.shakeSwitch, enabled);
    }

    public static void handleFeedbackClick(SettingActivity activity) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    /**
     * Lets a listener outside this class close the screen through the inherited closeScreen.
     */
    public static void triggerBaseAction(SettingActivity activity) {
        activity.closeScreen();
    }

    /**
     * Animates an int between the two angles over ROTATION_MS and hands each frame to
     * SettingsIconRotationListener, e.g. -180 to 0 on open.
     */
    private void rotateBackButton(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ROTATION_MS);
        animator.addUpdateListener(new SettingsIconRotationListener(this));
        animator.start();
    }

    /**
     * Each id must be a RippleView in this layout or the cast throws; the listener then runs when
     * the ripple completes, not on the touch.
     */
    private void ripple(int id, RippleListener listener) {
        ((RippleView) findViewById(id)).setOnRippleCompleteListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        backButton = findViewById(R.id.settings_back);
        vibrationSwitch = findViewById(R.id.settings_vibration_switch);
        soundSwitch = findViewById(R.id.settings_sound_switch);
        shakeSwitch = findViewById(R.id.settings_shake_switch);
        // The back icon and the feedback view take plain click listeners, while every row below
        // acts through its ripple.
        backButton.setOnClickListener(new SettingsCloseClickListener(this));
        findViewById(R.id.settings_feedback).setOnClickListener(new SettingsFeedbackClickListener(this));
        ripple(R.id.settings_vibration, new SettingsFirstItemListener(this));
        ripple(R.id.settings_rate, new SettingsSecondItemListener(this));
        ripple(R.id.settings_rate_now, new SettingsThirdItemListener(this));
        ripple(R.id.settings_led, new SettingsFourthItemListener(this));
        ripple(R.id.settings_call, new SettingsFifthItemListener(this));
        ripple(R.id.settings_notification, new SettingsSixthItemListener(this));
        ripple(R.id.settings_sound, new SettingsSeventhItemListener(this));
        ripple(R.id.settings_shake, new SettingsEighthItemListener(this));
        ripple(R.id.settings_additional, new SettingsAdditionalItemListener(this));
        ripple(R.id.settings_lock, new SettingsLockItemListener(this));
        ripple(R.id.settings_terms, new SettingsTermsItemListener(this));
        // Starting at -180 makes the icon turn into place as the screen opens.
        rotateBackButton(-180, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing here rather than only in onCreate picks up values that changed while another
        // screen was on top.
        showSwitch(vibrationSwitch, SettingsStore.getInstance().isVibrateFlashEnabled());
        showSwitch(soundSwitch, OptionStore.getInstance().isSoundEnabled());
        showSwitch(shakeSwitch, OptionStore.getInstance().isShakeEnabled());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes only through the posted
        // runnable.
        rotateBackButton(0, -180);
        // Posted on backButton, so it runs on the UI thread once the ROTATION_MS rotation has had
        // time to finish.
        backButton.postDelayed(new SettingsDelayedRunnable(this), ROTATION_MS);
    }
}
