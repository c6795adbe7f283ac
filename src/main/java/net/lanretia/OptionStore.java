/*
 * A lazily created singleton with boolean flags for app flash, lock screen, keep screen on, shake,
 * sound and auto start. Each flag is stored through PrefsHelper under its own PrefKeys key and
 * reads false until it is set. Setters save through apply, but the next getter reads the in-memory
 * preferences, so it already sees the new value.
 */
package net.lanretia;

public class OptionStore {
    private static OptionStore instance = null;

    private OptionStore() {
    }

    public static OptionStore getInstance() {
        if (instance == null) {
            instance = new OptionStore();
        }

        return instance;
    }

    public void setAppFlashEnabled(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_APP_FLASH, b);
    }

    public boolean isLockScreenEnabled() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_LOCK_SCREEN, false);
    }

    public void setKeepScreenOn(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_KEEP_SCREEN_ON, b);
    }

    public boolean isShakeEnabled() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_SHAKE, false);
    }

    public void setSoundEnabled(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_SOUND, b);
    }

    public boolean isKeepScreenOn() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_KEEP_SCREEN_ON, false);
    }

    public void setShakeEnabled(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_SHAKE, b);
    }

    public boolean isAppFlashEnabled() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_APP_FLASH, false);
    }

    public void setAutoStart(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_AUTO_START, b);
    }

    public boolean isSoundEnabled() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_SOUND, false);
    }

    public void setLockScreenEnabled(boolean b) {
        PrefsHelper.putBoolean2(PrefKeys.KEY_LOCK_SCREEN, b);
    }

    public boolean isAutoStart() {
        return PrefsHelper.getBoolean2(PrefKeys.KEY_AUTO_START, false);
    }
}
