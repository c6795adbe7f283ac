package net.lanretia;

import com.flashlight.red.brightest.ledlight.R;

/**
 * Colour resource ids that ChargeView paints with.
 */
public final class ColorIds {
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorText = R.color.colorText;
}
