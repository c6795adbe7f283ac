/*
 * Runs the main flashlight screen, switching between a flash layout and a full-screen light layout
 * chosen by launchMode. It keeps the power button, overlay and flash icon in step with the flash
 * flag in SettingsStore. onCreate binds views and listeners, resets the light mode, starts a
 * strobe task and shows either the intro torch dialog or an ad request. onResume redraws from
 * stored state and registers screen and battery receivers, which onPause removes. Private state is
 * reached from the listener and task objects created with this activity through static get and set
 * methods, and light effects run off the main thread according to the stored light mode.
 */
package com.melrinor.flashlight.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.melrinor.flashlight.view.LightCameraCircle;
import com.melrinor.flashlight.view.ScrollSelectBottomView;
import com.flashlight.red.brightest.ledlight.R;

import net.lanretia.AdManager;
import net.lanretia.AdRequest;
import net.lanretia.AdRequestBuilder;
import net.lanretia.AnimUtils;
import net.lanretia.AppState;
import net.lanretia.BackHandler;
import net.lanretia.BaseTransparentActivity;
import android.support.v4.content.ContextCompat;
import net.lanretia.DeviceUtils;
import net.lanretia.ExitDialog;
import net.lanretia.HideViewReceiver;
import net.lanretia.MainAdLoadListener;
import net.lanretia.MainExitCallback;
import net.lanretia.MainFadeOutListener;
import net.lanretia.MainFlashBlinkTask;
import net.lanretia.MainHideTask;
import net.lanretia.MainBrightnessTouchListener;
import net.lanretia.MainColorPickListener;
import net.lanretia.MainLightModeClickListener;
import net.lanretia.MainLoadCallback;
import net.lanretia.MainPowerClickListener;
import net.lanretia.MainSettingClickListener;
import net.lanretia.MainSosTask;
import net.lanretia.MainStatePoster;
import net.lanretia.MainStrobeTask;
import net.lanretia.MainTabOneClickListener;
import net.lanretia.MainTabZeroClickListener;
import net.lanretia.MainViewShowTask;
import net.lanretia.PrefKeys;
import net.lanretia.ScreenReceiver;
import net.lanretia.SettingsStore;
import net.lanretia.ThreadUtil;
import net.lanretia.TorchDialog;
import net.lanretia.Utils;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends BaseTransparentActivity {

    private RelativeLayout flashLayout;
    private RelativeLayout screenLayout;
    private ImageView cameraIcon;
    private LightCameraCircle lightCircle;
    private ImageView indicatorIcon;
    private ImageView actionIcon;
    private ImageView powerButton;
    private ScrollSelectBottomView colorSelectView;
    private View overlayView;
    private ImageView settingButton;
    private ImageView hintIcon;
    private ImageView tabZeroIcon;
    private GifImageView lightModeGif;
    private RelativeLayout tabZeroLayout;
    private ImageView tabOneIcon;
    private TextView tabOneText;
    private RelativeLayout tabOneLayout;
    private ImageView flashIcon;
    private TextView tabZeroText;
    private RelativeLayout containerLayout;
    private LottieAnimationView animationView;
    private RelativeLayout coverLayout;

    /**
     * Read through getTickCount and advanced only through incrementTickCount.
     */
    private int tickCount;
    private boolean busy = false;
    private float touchMoveY;
    private float touchStartX;
    private float touchStartY;
    private MotionEvent lastTouchEvent;
    private boolean touchActive;
    /**
     * Holds the system brightness read in onResume when launchMode is 1, and is written back in
     * onPause, so leaving screen mode restores the earlier level.
     */
    private int savedBrightness;
    /**
     * Starts at 0 and is set from the launch bundle or through setLaunchMode. Only the value 1
     * selects the screen-light layout in onResume; every other value selects the flash layout.
     */
    private int launchMode = 0;
    /**
     * Created while the activity is constructed on the main thread, so tasks posted to it, the
     * 4000 ms hide task and the 500 ms view-show task, run on the UI thread.
     */
    private Handler handler = new Handler();
    private ScreenReceiver screenReceiver;
    /**
     * Starts at 1.0, the lowest level getColorForLevel accepts; maxScale is the top of that range.
     */
    private float brightnessLevel = 1.0F;
    private float touchMoveX;
    /**
     * Cleared at the start of every startProgress; otherwise written only through
     * setResultReceived and read through isResultReceived.
     */
    private boolean resultReceived;
    /**
     * Cleared on each onResume. If it is set again before the next onPause, a MainViewShowTask is
     * posted 500 ms after the pause.
     */
    private boolean pendingRefresh;
    /**
     * 300 dp converted to pixels once, when the activity object is created, and read through
     * getSizeThreshold.
     */
    private int sizeThreshold = DeviceUtils.dpToPx(300.0F);
    private float maxScale = 3.66F;
    private boolean showStartDialog;
    /**
     * Like screenReceiver, it is replaced by a new instance on every onResume, and onPause and
     * onDestroy unregister whichever instance is current.
     */
    private HideViewReceiver batteryReceiver;

    /**
     * 39 colors at indices 0 to 38, in the order getColorForLevel walks them. Adding or removing
     * entries changes which color each level picks without any change to the formula.
     */
    private int[] colorPalette = new int[]{
            Color.parseColor(PrefKeys.PALETTE_1), Color.parseColor(PrefKeys.PALETTE_2), Color.parseColor(PrefKeys.PALETTE_3),
            Color.parseColor(PrefKeys.PALETTE_4), Color.parseColor(PrefKeys.PALETTE_5), Color.parseColor(PrefKeys.PALETTE_6),
            Color.parseColor(PrefKeys.PALETTE_7), Color.parseColor(PrefKeys.PALETTE_8), Color.parseColor(PrefKeys.PALETTE_9),
            Color.parseColor(PrefKeys.PALETTE_10), Color.parseColor(PrefKeys.PALETTE_11), Color.parseColor(PrefKeys.PALETTE_12),
            Color.parseColor(PrefKeys.PALETTE_13), Color.parseColor(PrefKeys.PALETTE_14), Color.parseColor(PrefKeys.PALETTE_15),
            Color.parseColor(PrefKeys.PALETTE_16), Color.parseColor(PrefKeys.PALETTE_17), Color.parseColor(PrefKeys.PALETTE_18),
            Color.parseColor(PrefKeys.PALETTE_19), Color.parseColor(PrefKeys.PALETTE_20), Color.parseColor(PrefKeys.PALETTE_21),
            Color.parseColor(PrefKeys.PALETTE_22), Color.parseColor(PrefKeys.PALETTE_23), Color.parseColor(PrefKeys.PALETTE_24),
            Color.parseColor(PrefKeys.PALETTE_25), Color.parseColor(PrefKeys.PALETTE_26), Color.parseColor(PrefKeys.PALETTE_27),
            Color.parseColor(PrefKeys.PALETTE_28), Color.parseColor(PrefKeys.PALETTE_29), Color.parseColor(PrefKeys.PALETTE_30),
            Color.parseColor(PrefKeys.PALETTE_31), Color.parseColor(PrefKeys.PALETTE_32), Color.parseColor(PrefKeys.PALETTE_33),
            Color.parseColor(PrefKeys.PALETTE_34), Color.parseColor(PrefKeys.PALETTE_35), Color.parseColor(PrefKeys.PALETTE_36),
            Color.parseColor(PrefKeys.PALETTE_37), Color.parseColor(PrefKeys.PALETTE_38), Color.parseColor(PrefKeys.PALETTE_39)};

    /**
     * The static get and set methods in this class take the activity as an argument and expose its
     * private fields to code outside the class.
     */
    public static ImageView getIndicatorIcon(MainActivity activity) {
        return activity.indicatorIcon;
    }

    public static ImageView getActionIcon(MainActivity activity) {
        return activity.actionIcon;
    }

    public static ImageView getPowerButton(MainActivity activity) {
        return activity.powerButton;
    }

    public static View getOverlayView(MainActivity activity) {
        return activity.overlayView;
    }

    public static boolean isResultReceived(MainActivity activity) {
        return activity.resultReceived;
    }

    public static LottieAnimationView getAnimationView(MainActivity activity) {
        return activity.animationView;
    }

    public static float getMaxScale(MainActivity activity) {
        return activity.maxScale;
    }

    private void showToast(int message) {
        Toast.makeText(this, getString(R.string.gm), Toast.LENGTH_SHORT).show();
    }

    /**
     * Like the other static setters here, it returns the value it stored, so a caller can assign
     * and use it in one expression.
     */
    public static float setTouchStartX(MainActivity activity, float x) {
        activity.touchStartX = x;
        return x;
    }

    public static MotionEvent setLastTouchEvent(MainActivity activity, MotionEvent event) {
        activity.lastTouchEvent = event;
        return event;
    }

    public static RelativeLayout getCoverLayout(MainActivity activity) {
        return activity.coverLayout;
    }

    private AdRequest buildRequest(String text, int unused) {
        return new AdRequestBuilder(this, text).build();
    }

    private void readIntentExtras() {
        Intent myIntent = getIntent();
        // launchMode changes only when the intent carries the bundle; with no intent or no bundle
        // the current value is kept. A bundle without the key yields 0 from getInt, which selects
        // the flash layout.
        if (myIntent != null) {
            Bundle bundle = myIntent.getBundleExtra(PrefKeys.EXTRA_BUNDLE);
            if (bundle != null) {
                launchMode = bundle.getInt(PrefKeys.EXTRA_LAUNCH_MODE);
            }
        }
    }

    private void handleTorchToggle(int requestCode) {
        // The intro flag is cleared as the dialog is shown, so the TorchDialog appears on one
        // launch; later launches take the else branch and request an ad tagged REQUEST_TORCH.
        showStartDialog = SettingsStore.getInstance().isShowIntro();
        if (showStartDialog) {
            Utils.touchRandom();
            SettingsStore.getInstance().clearShowIntro();
            TorchDialog torchDialog = new TorchDialog();
            torchDialog.show(getFragmentManager(), PrefKeys.TAG_TORCH);
        } else {
            loadAd(PrefKeys.REQUEST_TORCH);
        }
    }

    public static void requestAd(MainActivity activity, String text) {
        activity.loadAd(text);
    }

    private void loadAd(String text) {
        // The same tag string goes into the AdRequest and into MainLoadCallback, so request and
        // callback are always built with matching tags.
        AdManager.getInstance(this).request(this, buildRequest(text, 5464), new MainLoadCallback(this, text));
    }

    public static void startProgressFor(MainActivity activity, String text, int unused) {
        activity.startProgress(text, unused);
    }

    public static void hideOverlay(MainActivity activity, int unused) {
        activity.animateOverlayOut(unused);
    }

    public static void applyModeChangeFor(MainActivity activity, boolean visibleState, int unused) {
        activity.applyModeChange(visibleState, unused);
    }

    // Runs the light effect that matches the stored light mode while the flash is on.
    private void applyModeChange(boolean visibleState, int unused) {
        // Nothing runs while the flash is off. MODE_STEADY goes to MainStatePoster on ThreadUtil,
        // and the three blink modes start a MainFlashBlinkTask thread carrying the mode. Any other
        // stored value falls through to a MainSosTask thread. getLightMode must not return null,
        // since equals is called on it.
        if (SettingsStore.getInstance().isFlashOn()) {
            if (visibleState) {
                // visibleState only decides whether the overlay grows in first; the mode task runs
                // either way, and steady mode also passes visibleState on to MainStatePoster.
                animateOverlayIn(545);
            }
            String lightMode = SettingsStore.getInstance().getLightMode();
            if (lightMode.equals(PrefKeys.MODE_STEADY)) {
                postModeChange(visibleState, 87);
            } else if (!lightMode.equals(PrefKeys.MODE_SLOW_BLINK) && !lightMode.equals(PrefKeys.MODE_MEDIUM_BLINK)
                    && !lightMode.equals(PrefKeys.MODE_FAST_BLINK)) {
                runInBackground(1321);
            } else {
                runInBackgroundWith(lightMode, 879);
            }
        }
    }

    public static boolean setPendingRefresh(MainActivity activity, boolean value) {
        activity.pendingRefresh = value;
        return value;
    }

    public static float getTouchStartY(MainActivity activity) {
        return activity.touchStartY;
    }

    private void runInBackground(int milliseconds) {
        // Each call starts a fresh thread, and this class keeps no reference to it.
        new Thread(new MainSosTask(this)).start();
    }

    public static void refreshFlashState(MainActivity activity, int unused) {
        activity.applyFlashState(unused);
    }

    public static RelativeLayout getScreenLayout(MainActivity activity) {
        return activity.screenLayout;
    }

    public static ImageView getFlashIcon(MainActivity activity) {
        return activity.flashIcon;
    }

    public static RelativeLayout getFlashLayout(MainActivity activity) {
        return activity.flashLayout;
    }

    public static LightCameraCircle getLightCircle(MainActivity activity) {
        return activity.lightCircle;
    }

    public static ImageView getTabOneIcon(MainActivity activity) {
        return activity.tabOneIcon;
    }

    public static float setTouchMoveX(MainActivity activity, float x) {
        activity.touchMoveX = x;
        return x;
    }

    private void applyPowerState(int unused) {
        // Unlike applyFlashState, the off branch only swaps the power and flash icons and leaves
        // the overlay as it is, with no shrink animation.
        if (SettingsStore.getInstance().isFlashOn()) {
            flashIcon.setImageResource(R.drawable.jl);
            animateOverlayIn(756);
        } else {
            powerButton.setImageResource(R.drawable.mv);
            flashIcon.setImageResource(R.drawable.jk);
        }
    }

    public static void refreshPowerState(MainActivity activity, int unused) {
        activity.applyPowerState(unused);
    }

    private void startProgress(String text, int unused) {
        // The flag is cleared and the looping animation shown before the ad request goes out.
        // MainHideTask is queued 4000 ms later whether or not the request answers in time.
        resultReceived = false;
        Utils.touchRandom();
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
        handler.postDelayed(new MainHideTask(this), 4000L);
        AdManager.getInstance(this).request(this, buildProgressRequest(text, 546), new MainAdLoadListener(this));
    }

    public static boolean isBusy(MainActivity activity) {
        return activity.busy;
    }

    public static boolean setBusy(MainActivity activity, boolean b) {
        activity.busy = b;
        return b;
    }

    public static ImageView getCameraIcon(MainActivity activity) {
        return activity.cameraIcon;
    }

    public static float getBrightnessLevel(MainActivity activity) {
        return activity.brightnessLevel;
    }

    private void animateOverlayOut(int duration) {
        // The overlay is made visible before it scales from 1 to 0 over 200, so the shrink is seen
        // even if the view was hidden. MainFadeOutListener is passed as the animation listener.
        overlayView.setVisibility(View.VISIBLE);
        powerButton.setImageResource(R.drawable.mv);
        AnimUtils.animateProperty(overlayView, "scale", new MainFadeOutListener(this), null, 200, 1.0F, 0.0F);
    }

    public static float getTouchMoveY(MainActivity activity) {
        return activity.touchMoveY;
    }

    private void postTask(int unused) {
        // Hands MainStrobeTask to ThreadUtil, while runInBackground and runInBackgroundWith start
        // raw threads.
        ThreadUtil.execute(new MainStrobeTask(this));
    }

    public static float setTouchMoveY(MainActivity activity, float y) {
        activity.touchMoveY = y;
        return y;
    }

    public static int setSavedBrightness(MainActivity activity, int b) {
        activity.savedBrightness = b;
        return b;
    }

    public static MotionEvent getLastTouchEvent(MainActivity activity) {
        return activity.lastTouchEvent;
    }

    private AdRequest buildProgressRequest(String text, int unused) {
        return new AdRequestBuilder(this, text).build();
    }

    private void bindViews(int unused) {
        // Must run before bindListeners and before the first onResume, both of which dereference
        // these fields. The animation file, image folder and looping are set here once;
        // startProgress only shows and plays it.
        flashLayout = findViewById(R.id.hn);
        screenLayout = findViewById(R.id.hu);
        cameraIcon = findViewById(R.id.hv);
        lightCircle = findViewById(R.id.hw);
        indicatorIcon = findViewById(R.id.hx);
        actionIcon = findViewById(R.id.gr);
        flashIcon = findViewById(R.id.ho);
        colorSelectView = findViewById(R.id.hr);
        overlayView = findViewById(R.id.hq);
        powerButton = findViewById(R.id.gf);
        settingButton = findViewById(R.id.hs);
        hintIcon = findViewById(R.id.ht);
        lightModeGif = findViewById(R.id.gk);
        tabOneLayout = findViewById(R.id.hy);
        tabOneIcon = findViewById(R.id.hz);
        tabOneText = findViewById(R.id.i0);
        tabZeroLayout = findViewById(R.id.i1);
        tabZeroIcon = findViewById(R.id.i2);
        tabZeroText = findViewById(R.id.i3);
        coverLayout = findViewById(R.id.i4);
        animationView = findViewById(R.id.gj);
        animationView.setAnimation(PrefKeys.ANIM_FILE);
        animationView.setImageAssetsFolder(PrefKeys.ANIM_IMAGES);
        animationView.loop(true);
        containerLayout = findViewById(R.id.hp);
    }

    public static boolean setResultReceived(MainActivity activity, boolean value) {
        activity.resultReceived = value;
        return value;
    }

    public static float setTouchStartY(MainActivity activity, float y) {
        activity.touchStartY = y;
        return y;
    }

    public static int setLaunchMode(MainActivity activity, int mode) {
        activity.launchMode = mode;
        return mode;
    }

    public static ImageView getHintIcon(MainActivity activity) {
        return activity.hintIcon;
    }

    private void applyFlashState(int unused) {
        // Full on/off redraw. On grows the overlay in; off shrinks it out through
        // animateOverlayOut, which also resets the power icon to mv.
        if (SettingsStore.getInstance().isFlashOn()) {
            flashIcon.setImageResource(R.drawable.jl);
            animateOverlayIn(73);
        } else {
            flashIcon.setImageResource(R.drawable.jk);
            animateOverlayOut(678);
        }
    }

    private void runInBackgroundWith(String text, int unused) {
        // Called from applyModeChange only with one of the three blink modes, which the task
        // receives as its text.
        new Thread(new MainFlashBlinkTask(this, text)).start();
    }

    private void postModeChange(boolean visibleState, int unused) {
        // Steady mode is posted through ThreadUtil together with visibleState instead of starting
        // a new thread.
        ThreadUtil.execute(new MainStatePoster(this, visibleState));
    }

    public static boolean setTouchActive(MainActivity activity, boolean value) {
        activity.touchActive = value;
        return value;
    }

    public static float getTouchStartX(MainActivity activity) {
        return activity.touchStartX;
    }

    public static float setBrightnessLevel(MainActivity activity, float value) {
        activity.brightnessLevel = value;
        return value;
    }

    public static void displayToast(MainActivity activity, int message) {
        activity.showToast(message);
    }

    private void bindListeners(int unused) {
        // Each listener is built with this activity. screenLayout receives raw touches,
        // colorSelectView receives color picks, and the rest receive clicks.
        lightModeGif.setOnClickListener(new MainLightModeClickListener(this));
        settingButton.setOnClickListener(new MainSettingClickListener(this));
        screenLayout.setOnTouchListener(new MainBrightnessTouchListener(this));
        colorSelectView.setListener(new MainColorPickListener(this));
        powerButton.setOnClickListener(new MainPowerClickListener(this));
        tabOneLayout.setOnClickListener(new MainTabOneClickListener(this));
        tabZeroLayout.setOnClickListener(new MainTabZeroClickListener(this));
    }

    public static int getTickCount(MainActivity activity) {
        return activity.tickCount;
    }

    public static boolean isTouchActive(MainActivity activity) {
        return activity.touchActive;
    }

    public static TextView getTabOneText(MainActivity activity) {
        return activity.tabOneText;
    }

    public static Handler getHandler(MainActivity activity) {
        return activity.handler;
    }

    public static int getLaunchMode(MainActivity activity) {
        return activity.launchMode;
    }

    public static float getTouchMoveX(MainActivity activity) {
        return activity.touchMoveX;
    }

    public static void showOverlay(MainActivity activity, int unused) {
        activity.animateOverlayIn(unused);
    }

    private void resetSettings(int unused) {
        // Only the light mode is reset; the flash flag and every other stored setting are left as
        // they were.
        SettingsStore.getInstance().setLightMode(PrefKeys.MODE_STEADY);
    }

    public static int incrementTickCount(MainActivity activity) {
        // Post-increment returns the count before adding one: the first call returns 0 and leaves
        // tickCount at 1.
        return activity.tickCount++;
    }

    public static ImageView getTabZeroIcon(MainActivity activity) {
        return activity.tabZeroIcon;
    }

    public static TextView getTabZeroText(MainActivity activity) {
        return activity.tabZeroText;
    }

    public static int getSavedBrightness(MainActivity activity) {
        return activity.savedBrightness;
    }

    public static int getSizeThreshold(MainActivity activity) {
        return activity.sizeThreshold;
    }

    private void animateOverlayIn(int duration) {
        // Mirror of animateOverlayOut: scale 0 to 1 over 200 with no listener, and the power icon
        // set to mw instead of mv.
        overlayView.setVisibility(View.VISIBLE);
        powerButton.setImageResource(R.drawable.mw);
        AnimUtils.animateProperty(overlayView, "scale", null, null, 200, 0.0F, 1.0F);
    }

    // Maps a level between 1 and maxScale onto the color palette.
    public int getColorForLevel(float level, int unused) {
        // Linear and truncated: with maxScale 3.66 and 39 colors, idx is (level - 1) / 2.66 * 38.
        // Level 1 gives 0, level 2 gives 14 (14.29 truncated), level 3 gives 28 and 3.66 gives 38.
        // Above about 3.73 the index reaches 39, and below about 0.93 it turns negative; both
        // throw ArrayIndexOutOfBoundsException.
        int idx = (int) ((level - 1) / (maxScale - 1) * (colorPalette.length - 1));
        return colorPalette[idx];
    }

    /**
     * The light mode is reset to MODE_STEADY before the first background task starts, so no stale
     * mode from an earlier session is applied.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ag);
        bindViews(5456);
        bindListeners(531453);
        resetSettings(564);
        // A strobe task is handed to ThreadUtil on every create, before the torch dialog or ad
        // request.
        postTask(5646);
        handleTorchToggle(564);
        // Still inside onCreate, so launchMode is set before the first onResume picks the layout.
        readIntentExtras();
        Utils.touchRandom();
        Utils.touchRandom();
        AdManager.getInstance(this).attach(this);
    }

    /**
     * The light mode is reset to MODE_STEADY, as in onCreate. unregisterReceiver throws when the
     * receiver is not registered; catching the error lets destroy finish.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.touchRandom();
        SettingsStore.getInstance().setLightMode(PrefKeys.MODE_STEADY);
        try {
            unregisterReceiver(batteryReceiver);
        } catch (Throwable t) {
            Utils.touchRandom();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the saved date differs from DeviceUtils.getCurrentDate(), the exit dialog is
            // shown and the current date saved, so further presses that day skip this branch.
            // getSavedDate must not return null. When BackHandler.isArmed() is true, it is armed
            // with MainExitCallback and the press is consumed. Otherwise BackHandler is reset and
            // the default back handling runs.
            if (!SettingsStore.getInstance().getSavedDate().equals(DeviceUtils.getCurrentDate())) {
                ExitDialog dialog = new ExitDialog();
                dialog.show(getFragmentManager(), PrefKeys.TAG_EXIT);
                SettingsStore.getInstance().saveDate();
                return true;
            }
            if (BackHandler.isArmed()) {
                BackHandler.arm(new MainExitCallback(this));
                return true;
            }
            BackHandler.reset();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume follows this call and lays out the screen from launchMode.
        readIntentExtras();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pendingRefresh was cleared in onResume, so the show task is posted only if something set
        // the flag while the screen was visible.
        if (pendingRefresh) {
            handler.postDelayed(new MainViewShowTask(this), 500);
        }
        // Restores only in screen mode, pairing with the save made in the same mode in onResume.
        if (launchMode == 1) {
            DeviceUtils.setBrightness(getContentResolver(), savedBrightness);
        }
        // Pairs with the registrations in onResume. The catch covers a pause that happens without
        // registered receivers, where unregisterReceiver throws IllegalArgumentException.
        try {
            unregisterReceiver(screenReceiver);
            unregisterReceiver(batteryReceiver);
        } catch (Throwable ignored) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is consumed once: it is cleared right after the check whether or not an ad was
        // requested.
        if (AppState.resumeAdPending) {
            loadAd(PrefKeys.REQUEST_RESUME);
        }
        AppState.resumeAdPending = false;
        pendingRefresh = false;
        coverLayout.setVisibility(View.GONE);
        // Screen mode draws a black background and circle and saves the current system brightness.
        // It then sets brightness to (int)(1 / 3.66 * 100) = 27 with the default maxScale. Tab
        // icons and text colors are swapped relative to the flash branch.
        if (launchMode == 1) {
            screenLayout.setVisibility(View.VISIBLE);
            flashLayout.setVisibility(View.INVISIBLE);
            screenLayout.setBackgroundColor(Color.BLACK);
            Utils.touchRandom();
            lightCircle.setCircleColor(Color.BLACK, true);
            savedBrightness = DeviceUtils.getBrightness(getContentResolver());
            float brightnessRatio = 1.0F / maxScale;
            Utils.touchRandom();
            DeviceUtils.setBrightness(getContentResolver(), (int) (brightnessRatio * 100.0F));
            tabOneIcon.setImageResource(R.drawable.iz);
            tabOneText.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.d_));
            tabZeroIcon.setImageResource(R.drawable.ko);
            tabZeroText.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.eg));
        } else {
            screenLayout.setVisibility(View.INVISIBLE);
            flashLayout.setVisibility(View.VISIBLE);
            tabOneIcon.setImageResource(R.drawable.j0);
            Utils.touchRandom();
            tabOneText.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.eg));
            tabZeroIcon.setImageResource(R.drawable.kn);
            tabZeroText.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.g9));
        }
        // Same icon and overlay logic as applyPowerState, so a resume redraws the power state
        // stored while the screen was away.
        if (SettingsStore.getInstance().isFlashOn()) {
            flashIcon.setImageResource(R.drawable.jl);
            animateOverlayIn(5423);
        } else {
            flashIcon.setImageResource(R.drawable.jk);
            powerButton.setImageResource(R.drawable.mv);
        }
        // The hint stays visible until SettingsStore reports the tip as shown, and it is checked
        // again on every resume.
        if (SettingsStore.getInstance().isTipShown()) {
            hintIcon.setVisibility(View.GONE);
        } else {
            hintIcon.setVisibility(View.VISIBLE);
        }
        // New receivers are registered on every resume, and onPause unregisters them. This keeps
        // screen and battery events limited to the visible period.
        IntentFilter screenFilter = new IntentFilter(PrefKeys.ACTION_SCREEN);
        screenReceiver = new ScreenReceiver(this, null);
        registerReceiver(screenReceiver, screenFilter);
        IntentFilter batteryFilter = new IntentFilter(PrefKeys.ACTION_BATTERY);
        batteryReceiver = new HideViewReceiver(this, null);
        registerReceiver(batteryReceiver, batteryFilter);
    }
}
