/*
 * A lazily created singleton whose getters and setters each map one setting to one PrefKeys key
 * through PrefsHelper. It holds no setting values of its own, so every read goes to the
 * preferences file and sees writes from any caller. The one-time flags come in two shapes. The
 * guide, rate, share, permission, tip and dialog setters can only write true. The intro, first
 * launch and show tip clear methods can only write false. None of these flags can be reset through
 * this class.
 */
package net.lanretia;

/**
 * App settings and one-time flags in the shared preferences file. Call flash, intro, first launch,
 * show tip and the low battery warning default to true. The light mode defaults to MODE_STEADY.
 * Level defaults to 50, call theme to the Lottie theme and blink speed to slow. Everything else
 * defaults to false, zero or empty.
 */
public class SettingsStore {
    private static SettingsStore instance = null;

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }

        return instance;
    }

    public void setGuideShown() {
        PrefsHelper.putBoolean2(PrefKeys.KEY_GUIDE_SHOWN, true);
    }

    public boolean isGuideShown() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_GUIDE_SHOWN, false);
    }

    public void setRateShown() {
        PrefsHelper.putBoolean2(PrefKeys.KEY_RATE_SHOWN, true);
    }

    public boolean isRateShown() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_RATE_SHOWN, false);
    }

    public void setShareShown() {
        PrefsHelper.putBoolean2(PrefKeys.KEY_SHARE_SHOWN, true);
    }

    public boolean isShareShown() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_SHARE_SHOWN, false);
    }

    public void setPermissionShown() {
        PrefsHelper.putBoolean2(PrefKeys.KEY_PERMISSION_SHOWN, true);
    }

    public boolean isPermissionShown() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_PERMISSION_SHOWN, false);
    }

    /**
     * Stores DeviceUtils.getCurrentDate() as a string; getSavedDate returns an empty string until
     * this has run once.
     */
    public void saveDate() {
        PrefsHelper.putString2(PrefKeys.KEY_SAVED_DATE, DeviceUtils.getCurrentDate());
    }

    public String getSavedDate() {
        return PrefsHelper.getString2(PrefKeys.KEY_SAVED_DATE, "");
    }

    public boolean isSilentFlashEnabled() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_SILENT_FLASH, false);
    }

    /**
     * No range check is applied here; any int is stored and returned as is.
     */
    public void setLevel(int level) {
        PrefsHelper.putInt2(PrefKeys.KEY_LEVEL, level);
    }

    public void setName(String name) {
        PrefsHelper.putString2(PrefKeys.KEY_NAME, name);
    }

    public void setCallFlashEnabled(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_CALL_FLASH, b);
    }

    public void setNormalFlashEnabled(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_NORMAL_FLASH, b);
    }

    public boolean isNotificationFlashEnabled() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_NOTIFICATION_FLASH, false);
    }

    public boolean isVibrateFlashEnabled() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_VIBRATE_FLASH, false);
    }

    public void clearShowIntro() {
        PrefsHelper.putBoolean2(PrefKeys.KEY_SHOW_INTRO, false);
    }

    public void setTipShown() {
        PrefsHelper.putBoolean2(PrefKeys.KEY_TIP_SHOWN, true);
    }

    public int getLevel() {
        return PrefsHelper.getInt2(PrefKeys.KEY_LEVEL, 50);
    }

    public boolean isTipShown() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_TIP_SHOWN, false);
    }

    public void setBlinkSpeed(String speed) {
        PrefsHelper.putString2(PrefKeys.KEY_BLINK_SPEED, speed);
    }

    public void setNotificationFlashEnabled(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_NOTIFICATION_FLASH, b);
    }

    public boolean isCallFlashEnabled() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_CALL_FLASH, true);
    }

    /**
     * FloatWindow compares this value against the Lottie constant and two GIF constants; an
     * unrecognised string falls back to the third GIF.
     */
    public String getCallTheme() {
        return PrefsHelper.getString2(PrefKeys.KEY_CALL_THEME, PrefKeys.THEME_LOTTIE);
    }

    /**
     * Returns a PrefKeys battery-limit string. CallStateReceiver blocks flashing only for the 10,
     * 20 and 30 constants, so any other value allows flashing at every level.
     */
    public String getBatteryLimit() {
        return PrefsHelper.getString2(PrefKeys.KEY_BATTERY_LIMIT, PrefKeys.BATTERY_LIMIT_DEFAULT);
    }

    /**
     * CallStateReceiver maps short to 5000 ms, long to 30000 ms, and any other value to 0, which
     * means blinking until the call is answered.
     */
    public String getBlinkDuration() {
        return PrefsHelper.getString2(PrefKeys.KEY_BLINK_DURATION, PrefKeys.BLINK_DURATION_DEFAULT);
    }

    public void setBatteryLimit(String batteryLimit) {
        PrefsHelper.putString2(PrefKeys.KEY_BATTERY_LIMIT, batteryLimit);
    }

    public void setSilentFlashEnabled(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_SILENT_FLASH, b);
    }

    public boolean isSmsFlashEnabled() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_SMS_FLASH, false);
    }

    public String getName() {
        return PrefsHelper.getString2(PrefKeys.KEY_NAME, PrefKeys.NAME_DEFAULT);
    }

    public void setBlinkDuration(String duration) {
        PrefsHelper.putString2(PrefKeys.KEY_BLINK_DURATION, duration);
    }

    public void setSmsFlashEnabled(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_SMS_FLASH, b);
    }

    public void clearFirstLaunch() {
        PrefsHelper.putBoolean2(PrefKeys.KEY_FIRST_LAUNCH, false);
    }

    public void setCallTheme(String type) {
        PrefsHelper.putString2(PrefKeys.KEY_CALL_THEME, type);
    }

    public void setVibrateFlashEnabled(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_VIBRATE_FLASH, b);
    }

    public boolean isNormalFlashEnabled() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_NORMAL_FLASH, false);
    }

    /**
     * CallStateReceiver reads this on every broadcast; when it is true, the ringing branch
     * schedules the overlay.
     */
    public boolean isCallerOverlayEnabled() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_CALLER_OVERLAY, false);
    }

    public void setDialogShown() {
        PrefsHelper.putBoolean2(PrefKeys.KEY_DIALOG_SHOWN, true);
    }

    public void clearShowTip() {
        PrefsHelper.putBoolean2(PrefKeys.KEY_SHOW_TIP, false);
    }

    public boolean isShowIntro() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_SHOW_INTRO, true);
    }

    public void setCallerOverlayEnabled(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_CALLER_OVERLAY, b);
    }

    public boolean isFirstLaunch() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_FIRST_LAUNCH, true);
    }

    public boolean isShowTip() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_SHOW_TIP, true);
    }

    public boolean isDialogShown() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_DIALOG_SHOWN, false);
    }

    /**
     * Stores wall-clock milliseconds. getSavedTime returns 0 until then, so on a fresh install the
     * current time minus the saved time equals the full epoch span.
     */
    public void saveTime() {
        PrefsHelper.putLong2(PrefKeys.KEY_SAVED_TIME, System.currentTimeMillis());
    }

    public long getSavedTime() {
        return PrefsHelper.getLong2(PrefKeys.KEY_SAVED_TIME, 0L);
    }

    /**
     * CallStateReceiver turns slow into a 1000 ms interval, so with this default one on-off cycle
     * takes two seconds.
     */
    public String getBlinkSpeed() {
        return PrefsHelper.getString2(PrefKeys.KEY_BLINK_SPEED, PrefKeys.BLINK_SPEED_SLOW);
    }

    public boolean isFlashOn() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_FLASH_ON, false);
    }

    public void setFlashOn(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_FLASH_ON, b);
    }

    /**
     * Returns any stored string unchanged, without checking it against the known light modes.
     */
    public String getLightMode() {
        return PrefsHelper.getString2(PrefKeys.KEY_LIGHT_MODE, PrefKeys.MODE_STEADY);
    }

    public void setLightMode(String mode) {
        PrefsHelper.putString2(PrefKeys.KEY_LIGHT_MODE, mode);
    }

    /**
     * This class has no setter for this key, so the true default holds until a value is written
     * under it.
     */
    public boolean isLowBatteryWarningEnabled() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_LOW_BATTERY_WARNING, true);
    }

    public boolean isLedSettingOpened() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_LED_SETTING_OPENED, false);
    }

    public void setLedSettingOpened(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_LED_SETTING_OPENED, b);
    }
}
