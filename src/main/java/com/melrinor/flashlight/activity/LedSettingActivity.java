/*
 * Each row's label is read from SettingsStore, and each tap either opens a dialog, flips the
 * stored caller-overlay flag, closes the screen or leaves for system settings. bindViews and
 * bindListeners run once in onCreate in that order, and updateLabels runs on every onResume and
 * through the static refreshLabels. Each dialog gets its own listener object built with this
 * activity. On the two brands that isVendorBrand accepts, an extra auto-start row appears. That
 * row tries vendor settings screens one by one and falls back to the system app-details page.
 */
package com.melrinor.flashlight.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flashlight.red.brightest.ledlight.R;

import java.util.ArrayList;
import java.util.List;

import net.lanretia.BaseTransparentActivity;
import net.lanretia.BatteryDialog;
import net.lanretia.DurationDialog;
import net.lanretia.LedSettingRefreshAction;
import net.lanretia.LedSettingRefreshHandler;
import net.lanretia.LedSettingRefreshListener;
import net.lanretia.PrefKeys;
import net.lanretia.SettingsStore;
import net.lanretia.SpeedDialog;

/**
 * Settings screen for the LED light: shows the stored speed, duration, battery and LED choices and
 * opens a dialog to change each one.
 */
public class LedSettingActivity extends BaseTransparentActivity implements View.OnClickListener {

    private ImageView backButton;
    private RelativeLayout speedLayout;
    private TextView speedText;
    private RelativeLayout durationLayout;
    private TextView durationText;
    private RelativeLayout batteryLayout;
    private TextView batteryText;
    private RelativeLayout autoStartLayout;
    private ImageView ledSwitch;
    /**
     * Shown and hidden together with autoStartLayout in bindViews, so the divider never appears
     * without its row.
     */
    private View autoStartDivider;

    /**
     * Rebuilds every label from SettingsStore on each call, so it is cheap to rerun after any
     * change. Each chain ends in a catch-all else: a stored value matching none of the named keys
     * shows the last string, so an unset or unknown value still gets a label. The getters must not
     * return null, since equals is called on each result.
     */
    private void updateLabels() {
        // Drawable my stands for the flag being on and mx for off, the same pairing toggleLed uses
        // when it flips the flag.
        if (SettingsStore.getInstance().isCallerOverlayEnabled()) {
            ledSwitch.setImageResource(R.drawable.my);
        } else {
            ledSwitch.setImageResource(R.drawable.mx);
        }
        String blinkSpeed = SettingsStore.getInstance().getBlinkSpeed();
        if (blinkSpeed.equals(PrefKeys.BLINK_SPEED_FAST)) {
            speedText.setText(getString(R.string.hk));
        } else if (blinkSpeed.equals(PrefKeys.BLINK_SPEED_SLOW)) {
            speedText.setText(getString(R.string.hj));
        } else {
            speedText.setText(getString(R.string.cj));
        }
        String blinkDuration = SettingsStore.getInstance().getBlinkDuration();
        if (blinkDuration.equals(PrefKeys.BLINK_DURATION_SHORT)) {
            durationText.setText(getString(R.string.bs));
        } else if (blinkDuration.equals(PrefKeys.BLINK_DURATION_LONG)) {
            durationText.setText(getString(R.string.bj));
        } else {
            durationText.setText(getString(R.string.cm));
        }
        String batteryLimit = SettingsStore.getInstance().getBatteryLimit();
        if (batteryLimit.equals(PrefKeys.BATTERY_LIMIT_10)) {
            batteryText.setText(getString(R.string.c2));
        } else if (batteryLimit.equals(PrefKeys.BATTERY_LIMIT_20)) {
            batteryText.setText(getString(R.string.gu));
        } else if (batteryLimit.equals(PrefKeys.BATTERY_LIMIT_30)) {
            batteryText.setText(getString(R.string.gv));
        } else {
            batteryText.setText(getString(R.string.gw));
        }
    }

    /**
     * Static entry point to updateLabels for code outside this class. It sets view images and
     * text, so it has to be called on the UI thread.
     */
    public static void refreshLabels(LedSettingActivity activity) {
        activity.updateLabels();
    }

    // Starts the first intent that can be launched and ignores the rest.
    private void startFirstAvailable(Intent... intents) {
        // Intents are tried in array order, and the first startActivity that does not throw ends
        // the loop; a failing one is logged and the next is tried. If all fail, nothing opens and
        // no error reaches the caller. An empty array does nothing.
        for (Intent intent : intents) {
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showSpeedDialog() {
        // Each dialog gets a different listener class built with this activity, and the tag
        // ("time", "mode", "battery") names the fragment in the fragment manager.
        SpeedDialog dialog = new SpeedDialog();
        dialog.setListener(new LedSettingRefreshListener(this));
        dialog.show(getFragmentManager(), "time");
    }

    private void openAutoStartSettings() {
        // Vendor screens are added first and the app-details page last, so the generic page is
        // tried only after each vendor intent has failed. The fallback is always added, so the
        // list is never empty, and on any other brand it holds only that page.
        List<Intent> options = new ArrayList<>();
        if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
            options.add(buildComponentIntent("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            options.add(buildComponentIntent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
        }
        if (Build.BRAND.equalsIgnoreCase("huawei")) {
            options.add(buildComponentIntent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"));
            options.add(buildComponentIntent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
        }
        Intent fallback = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme with this app's package name makes the details screen open for this
        // app.
        fallback.setData(Uri.fromParts("package", getPackageName(), null));
        options.add(fallback);
        startFirstAvailable(options.toArray(new Intent[options.size()]));
    }

    private void showDurationDialog() {
        DurationDialog dialog = new DurationDialog();
        dialog.setListener(new LedSettingRefreshHandler(this));
        dialog.show(getFragmentManager(), "mode");
    }

    private void bindViews() {
        // Must run before bindListeners, which attaches click listeners to these fields.
        speedLayout = findViewById(R.id.gt);
        speedText = findViewById(R.id.gu);
        durationLayout = findViewById(R.id.gv);
        durationText = findViewById(R.id.gw);
        batteryLayout = findViewById(R.id.gx);
        batteryText = findViewById(R.id.gy);
        ledSwitch = findViewById(R.id.gf);
        backButton = findViewById(R.id.f3);
        autoStartDivider = findViewById(R.id.bi);
        autoStartLayout = findViewById(R.id.gz);
        // Uses the same brand test that openAutoStartSettings uses to add vendor intents, so the
        // row only appears where vendor screens are tried.
        if (isVendorBrand()) {
            autoStartDivider.setVisibility(View.VISIBLE);
            autoStartLayout.setVisibility(View.VISIBLE);
        } else {
            autoStartDivider.setVisibility(View.GONE);
            autoStartLayout.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        speedLayout.setOnClickListener(this);
        durationLayout.setOnClickListener(this);
        batteryLayout.setOnClickListener(this);
        ledSwitch.setOnClickListener(this);
        autoStartLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * The switch image is changed together with the stored flag, so the icon stays in step with
     * isCallerOverlayEnabled without a full updateLabels.
     */
    private void toggleLed() {
        if (SettingsStore.getInstance().isCallerOverlayEnabled()) {
            ledSwitch.setImageResource(R.drawable.mx);
            SettingsStore.getInstance().setCallerOverlayEnabled(false);
        } else {
            ledSwitch.setImageResource(R.drawable.my);
            SettingsStore.getInstance().setCallerOverlayEnabled(true);
        }
    }

    private void showBatteryDialog() {
        BatteryDialog dialog = new BatteryDialog();
        dialog.setListener(new LedSettingRefreshAction(this));
        dialog.show(getFragmentManager(), "battery");
    }

    Intent buildComponentIntent(String packageName, String className) {
        // Names an explicit component in another package. setClassName does not check that the
        // component exists, so a missing one fails only at startActivity, where
        // startFirstAvailable catches the error and moves on.
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        intent.putExtra("android.intent.extra.PACKAGE_NAME", getPackageName());
        intent.putExtra("package", getPackageName());
        intent.putExtra("extra_pkgname", getPackageName());
        intent.putExtra("extra_package", getPackageName());
        return intent;
    }

    public boolean isVendorBrand() {
        // Case-insensitive match on Build.BRAND against two names; every other brand returns
        // false.
        return Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("huawei");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the ids that bindViews looked up; a click from any other view is ignored.
        switch (v.getId()) {
            case R.id.f3:
                finish();
                break;
            case R.id.gf:
                toggleLed();
                break;
            case R.id.gt:
                showSpeedDialog();
                break;
            case R.id.gv:
                showDurationDialog();
                break;
            case R.id.gx:
                showBatteryDialog();
                break;
            case R.id.gz:
                openAutoStartSettings();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindViews precedes bindListeners so every field is set before a listener is attached to
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_);
        bindViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Labels are rebuilt on every resume, so a value changed while the screen was away, for
        // example during the settings opened by openAutoStartSettings, shows up on return.
        updateLabels();
    }
}
