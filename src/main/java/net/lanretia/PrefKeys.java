/*
 * String constants shared across the app: preference keys, stored option values, tag and extra
 * names, two intent actions, asset names and a 39-step colour palette. Every field is a
 * compile-time constant, so the Java compiler copies each value into the classes that use it, and
 * changing a value means rebuilding those classes. The values, not the field names, are what get
 * saved, so renaming a value loses anything saved under the old one.
 */
package net.lanretia;

import android.content.Intent;

/**
 * Preference keys and the values stored under them. Names that mean the same share one value.
 */
public class PrefKeys {
    /**
     * Each key value differs from all the others, so no two settings write to the same entry.
     */
    public static final String KEY_APP_FLASH = "app_flash";
    public static final String KEY_AUTO_START = "auto_start";
    public static final String KEY_BATTERY_LIMIT = "battery_limit";
    public static final String KEY_BLINK_DURATION = "blink_duration";
    public static final String KEY_BLINK_SPEED = "blink_speed";
    public static final String KEY_CALLER_OVERLAY = "caller_overlay";
    public static final String KEY_CALL_FLASH = "call_flash";
    public static final String KEY_CALL_THEME = "call_theme";
    public static final String KEY_DIALOG_SHOWN = "dialog_shown";
    public static final String KEY_FIRST_LAUNCH = "first_launch";
    public static final String KEY_FLASH_ON = "flash_on";
    public static final String KEY_GUIDE_SHOWN = "guide_shown";
    public static final String KEY_KEEP_SCREEN_ON = "keep_screen_on";
    public static final String KEY_LED_SETTING_OPENED = "led_setting_opened";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_LIGHT_MODE = "light_mode";
    public static final String KEY_LOCK_SCREEN = "lock_screen";
    public static final String KEY_LOW_BATTERY_WARNING = "low_battery_warning";
    public static final String KEY_NAME = "name";
    public static final String KEY_NORMAL_FLASH = "normal_flash";
    public static final String KEY_NOTIFICATION_FLASH = "notification_flash";
    public static final String KEY_PERMISSION_SHOWN = "permission_shown";
    public static final String KEY_POWER_AD = "power_ad";
    public static final String KEY_RATE_SHOWN = "rate_shown";
    public static final String KEY_SAVED_DATE = "saved_date";
    public static final String KEY_SAVED_TIME = "saved_time";
    public static final String KEY_SHAKE = "shake";
    public static final String KEY_SHARE_SHOWN = "share_shown";
    public static final String KEY_SHOW_INTRO = "show_intro";
    public static final String KEY_SHOW_TIP = "show_tip";
    public static final String KEY_SILENT_FLASH = "silent_flash";
    public static final String KEY_SMS_FLASH = "sms_flash";
    public static final String KEY_SOUND = "sound";
    public static final String KEY_TIP_SHOWN = "tip_shown";
    public static final String KEY_VIBRATE_FLASH = "vibrate_flash";

    public static final String NAME_DEFAULT = "";
    public static final String LIGHT_TAB = "light_tab";
    public static final String REQUEST_TORCH = "request_torch";
    public static final String REQUEST_RESUME = "request_resume";
    /**
     * Tag and extra names only need to be identical where they are set and where they are read;
     * their text carries no other meaning.
     */
    public static final String TAG_EXIT = "tag_exit";
    public static final String TAG_LOW_BATTERY_DIALOG = "tag_low_battery_dialog";
    public static final String TAG_RATE_DIALOG = "tag_rate_dialog";
    public static final String TAG_TORCH = "tag_torch";
    public static final String EXTRA_BUNDLE = "extra_bundle";
    public static final String EXTRA_LAUNCH_MODE = "extra_launch_mode";

    /**
     * Both are aliases of Intent actions; the system delivers these two only to receivers
     * registered at runtime, not to receivers declared in the manifest.
     */
    public static final String ACTION_SCREEN = Intent.ACTION_SCREEN_ON;
    public static final String ACTION_BATTERY = Intent.ACTION_BATTERY_CHANGED;

    /** The loading animation and its image folder, both under assets. */
    public static final String ANIM_FILE = "loading.json";
    public static final String ANIM_IMAGES = "loading_img";

    /** Light modes: the bottom picker's labels; "SOS" is matched as it is. */
    public static final String MODE_STEADY = "0";
    /**
     * Mode values are digit strings, so code holding a mode must compare it with equals rather
     * than ==, and the int 1 never equals "1".
     */
    public static final String MODE_SLOW_BLINK = "1";
    public static final String MODE_MEDIUM_BLINK = "2";
    public static final String MODE_FAST_BLINK = "3";

    /** Caller screen themes; THEME_LOTTIE + ".json" is an asset. */
    public static final String THEME_LOTTIE = "call_lottie";
    /**
     * Renaming a theme value leaves any choice saved earlier matching none of these strings.
     */
    public static final String THEME_GIF_FIRST = "call_gif_first";
    public static final String THEME_GIF_SECOND = "call_gif_second";
    public static final String THEME_GIF_THIRD = "call_gif_third";

    /** Call flash blink speed, duration and battery limit, as LED settings store them. */
    public static final String BLINK_SPEED_FAST = "speed_fast";
    /**
     * Only two speed values exist, fast and slow.
     */
    public static final String BLINK_SPEED_SLOW = "speed_slow";
    /**
     * DurationDialog lists the three duration values in the order SHORT, LONG, DEFAULT and finds
     * the stored one with indexOf, so a renamed value leaves an old saved choice unchecked.
     */
    public static final String BLINK_DURATION_SHORT = "duration_short";
    public static final String BLINK_DURATION_LONG = "duration_long";
    public static final String BLINK_DURATION_DEFAULT = "duration_until_answered";
    /**
     * BatteryDialog lists these four in the order 10, 20, 30, DEFAULT. Its labels are matched by
     * position, so that array's order, not these names, decides which label stores which value.
     */
    public static final String BATTERY_LIMIT_10 = "battery_10";
    public static final String BATTERY_LIMIT_20 = "battery_20";
    public static final String BATTERY_LIMIT_30 = "battery_30";
    public static final String BATTERY_LIMIT_DEFAULT = "battery_no_limit";

    /** Screen light colours, an even ramp from black (level 1) to white. */
    public static final String PALETTE_1 = "#000000";
    /**
     * Each entry is a #RRGGBB hex string, one per level from 1 to 39; a level outside that range
     * has no constant here.
     */
    public static final String PALETTE_2 = "#070707";
    public static final String PALETTE_3 = "#0D0D0D";
    public static final String PALETTE_4 = "#141414";
    public static final String PALETTE_5 = "#1B1B1B";
    public static final String PALETTE_6 = "#222222";
    public static final String PALETTE_7 = "#282828";
    public static final String PALETTE_8 = "#2F2F2F";
    public static final String PALETTE_9 = "#363636";
    public static final String PALETTE_10 = "#3C3C3C";
    public static final String PALETTE_11 = "#434343";
    public static final String PALETTE_12 = "#4A4A4A";
    public static final String PALETTE_13 = "#515151";
    public static final String PALETTE_14 = "#575757";
    public static final String PALETTE_15 = "#5E5E5E";
    public static final String PALETTE_16 = "#656565";
    public static final String PALETTE_17 = "#6B6B6B";
    public static final String PALETTE_18 = "#727272";
    public static final String PALETTE_19 = "#797979";
    /**
     * PALETTE_20 is the middle of the 39 steps, with 19 entries on each side.
     */
    public static final String PALETTE_20 = "#808080";
    public static final String PALETTE_21 = "#868686";
    public static final String PALETTE_22 = "#8D8D8D";
    public static final String PALETTE_23 = "#949494";
    public static final String PALETTE_24 = "#9A9A9A";
    public static final String PALETTE_25 = "#A1A1A1";
    public static final String PALETTE_26 = "#A8A8A8";
    public static final String PALETTE_27 = "#AEAEAE";
    public static final String PALETTE_28 = "#B5B5B5";
    public static final String PALETTE_29 = "#BCBCBC";
    public static final String PALETTE_30 = "#C3C3C3";
    public static final String PALETTE_31 = "#C9C9C9";
    public static final String PALETTE_32 = "#D0D0D0";
    public static final String PALETTE_33 = "#D7D7D7";
    public static final String PALETTE_34 = "#DDDDDD";
    public static final String PALETTE_35 = "#E4E4E4";
    public static final String PALETTE_36 = "#EBEBEB";
    public static final String PALETTE_37 = "#F2F2F2";
    public static final String PALETTE_38 = "#F8F8F8";
    /**
     * PALETTE_39 ends the ramp; adding a level means adding a new constant here, since there is no
     * array to extend.
     */
    public static final String PALETTE_39 = "#FFFFFF";
}
