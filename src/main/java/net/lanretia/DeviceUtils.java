package net.lanretia;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <b>Wrapper for android device wide methods.</b>
 */
public final class DeviceUtils {

  /**
   * retrieves the screen width
   * @return the width of the screen
   */
  public static int getScreenWidth() {
    // Width in raw pixels of the default display, read through the context held by AppContext.
    DisplayMetrics metrics = new DisplayMetrics();
    WindowManager manager = (WindowManager) AppContext.getAppContext().getSystemService(Context.WINDOW_SERVICE);
    Display display = manager.getDefaultDisplay();
    display.getMetrics(metrics);
    return metrics.widthPixels;
  }

  /**
   * converts density independent pixels to native pixels
   * @param dp the amount of dp to be converted
   * @return the density independent pixel density in native pixel density
   */
  public static int dpToPx(float dp) {
    final float scale = AppContext.getAppContext().getResources().getDisplayMetrics().density;
    // Adding 0.5 before the cast rounds to nearest instead of truncating: 5dp at density 1.5 gives
    // 7.5 + 0.5 = 8, where truncation would give 7.
    return (int) (dp * scale + 0.5f);
  }

  /**
   * retrieves the system brightness
   * @param resolver the content resolver associated with the system
   * @return the system brightness as a percentage, or 50 if it cannot be read
   */
  public static int getBrightness(ContentResolver resolver) {
    // Returned as is when the setting can't be read, since any exception below is swallowed.
    int brightness = 50;
    try {
      brightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
      // The setting is on a 0..255 scale; it is converted to a percent and truncated, e.g. 128
      // gives 50.
      brightness = (int) (brightness / 255.0f * 100.0f);
    } catch (Exception e) {
    }
    return brightness;
  }

  /**
   * sets the current system brightness
   * @param resolver the content resolver associated with the system
   * @param brightness the brightness as a percentage, clamped to 0..100
   */
  public static void setBrightness(ContentResolver resolver, int brightness) {
    // Any failure, such as a missing brightness-mode setting or denied write access, is swallowed
    // and leaves brightness unchanged.
    try {
      brightness = brightness < 0 ? 0 : brightness;
      brightness = brightness > 100 ? 100 : brightness;
      // Automatic mode is switched to manual first, so the level written below is applied as a
      // manual value.
      if (Settings.System.getInt(resolver,
        Settings.System.SCREEN_BRIGHTNESS_MODE) ==
        Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
      }
      // Percent back to 0..255, truncated: 50 gives 127.5, stored as 127.
      Settings.System
        .putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, (int) (255 * brightness / 100.0f));
    } catch (Exception e) {
    }
  }

  /**
   * determines if a network connection is available
   * @return a boolean indicating whether or not a network connection is available
   */
  public static boolean isNetworkAvailable() {
    // Returns false, not an exception, when no app context exists or no network is active.
    if (AppContext.getAppContext() != null) {
      ConnectivityManager cm = (ConnectivityManager) AppContext.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo ni = cm.getActiveNetworkInfo();
      if (ni != null) {
        return ni.isAvailable();
      }
    }
    return false;
  }

  /**
   * returns the current date in yyyy-MM-dd format
   * @return the current date
   */
  public static String getCurrentDate() {
    // A new formatter per call avoids sharing one, as SimpleDateFormat isn't thread-safe; it uses
    // the default locale and time zone.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    return format.format(new Date());
  }

  public static int getStatusBarHeight() {
    int result = 0;
    // Stays 0 below KitKat or when the platform dimen isn't found (identifier 0).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      int resourceId = AppContext.getAppContext().getResources()
        .getIdentifier("status_bar_height", "dimen", "android");
      if (resourceId > 0) {
        result = AppContext.getAppContext().getResources().getDimensionPixelSize(resourceId);
      }
    }
    return result;
  }
}
