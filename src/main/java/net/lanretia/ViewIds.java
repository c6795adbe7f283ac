package net.lanretia;

import com.flashlight.red.brightest.ledlight.R;

/**
 * View ids of the permission guide layout.
 */
public class ViewIds {
    public static final int OPEN_SETTINGS_BUTTON = R.id.sdk_open_settings;
    public static final int OPEN_AUTOSTART_BUTTON = R.id.sdk_open_autostart;
}
