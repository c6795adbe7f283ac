/*
 * Handles the power button. It may request an ad or schedule the rate dialog and counts the click,
 * then switches the flash off through MainDelayedTask or switches it on, possibly after a
 * low-battery dialog.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.MainActivity;

public class MainPowerClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainPowerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Utils.randomUuid();
        boolean showRate = SettingsStore.getInstance().isRateShown();
        // Once the rate dialog has been shown, an ad is requested on every third click, when the
        // count before this click is 0, 3, 6 and so on.
        if (showRate && MainActivity.getTickCount(this.activity) % 3 == 0) {
            MainActivity.requestAd(this.activity, PrefKeys.KEY_POWER_AD);
        } else if (!showRate) {
            Utils.randomUuid();
            MainActivity.getHandler(this.activity).postDelayed(new MainRateDialogTask(this), 500L);
        }
        MainActivity.incrementTickCount(this.activity);
        if (SettingsStore.getInstance().isFlashOn()) {
            MainActivity.hideOverlay(this.activity, 7);
            ThreadUtil.execute(new MainDelayedTask(this));
        } else {
            boolean warningEnabled = SettingsStore.getInstance().isLowBatteryWarningEnabled();
            int batteryLevel = BatteryInfo.getBatteryLevel();
            long lastWarningTime = SettingsStore.getInstance().getSavedTime();
            // Warn about low battery at most once every 30 minutes
            boolean warningDue = System.currentTimeMillis() - lastWarningTime > 1800000L;
            // With warnings on, the battery at 14 and the last warning 31 minutes ago, the dialog
            // appears instead of the flash turning on.
            if (warningEnabled && batteryLevel < 15 && warningDue) {
                LowBatteryDialog dialog = new LowBatteryDialog();
                dialog.setListener(new FlashToggleListener(this));
                dialog.show(this.activity.getFragmentManager(), PrefKeys.TAG_LOW_BATTERY_DIALOG);
                SettingsStore.getInstance().saveTime();
            } else {
                SettingsStore.getInstance().setFlashOn(true);
                MainActivity.applyModeChangeFor(this.activity, true, 789);
            }
        }
    }
}
