/*
 * Static typed read and write helpers over one private SharedPreferences file. Every call goes
 * through AppContext, so AppContext must be set first. Reads return the given default when the key
 * is absent. Writes use apply, which updates memory at once and saves to disk in the background.
 */
package net.lanretia;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    private static String prefsName = "flash_light_sp";

    public static int getInt2(final String key, final int defaultValue) {
        return getPrefs(AppContext.getAppContext()).getInt(key, defaultValue);
    }

    public static long getLong2(final String key, final long defaultValue) {
        return getPrefs(AppContext.getAppContext()).getLong(key, defaultValue);
    }

    /**
     * The lookup happens on every call, and the platform caches preferences by file name, so
     * repeated calls return the same object.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static String getString2(final String key, final String defaultValue) {
        return getPrefs(AppContext.getAppContext()).getString(key, defaultValue);
    }

    public static boolean getBoolean2(final String key, final boolean defaultValue) {
        return getPrefs(AppContext.getAppContext()).getBoolean(key, defaultValue);
    }

    public static void putInt2(final String key, final int value) {
        getPrefs(AppContext.getAppContext()).edit().putInt(key, value).apply();
    }

    public static void putLong2(final String key, final long value) {
        getPrefs(AppContext.getAppContext()).edit().putLong(key, value).apply();
    }

    public static void putString2(final String key, final String value) {
        getPrefs(AppContext.getAppContext()).edit().putString(key, value).apply();
    }

    public static void putBoolean2(final String key, final boolean value) {
        getPrefs(AppContext.getAppContext()).edit().putBoolean(key, value).apply();
    }
}
