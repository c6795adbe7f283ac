package net.lanretia;

import com.flashlight.red.brightest.ledlight.R;

/**
 * Layouts of the SDK screens.
 */
public class LayoutIds {
    public static final int PERMISSION_GUIDE = R.layout.sdk_permission_guide;
}
