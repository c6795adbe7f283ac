package net.lanretia;

import android.content.Context;

/**
 * Stand-in for the analytics service's user mode (analytics is not rebuilt): always 0.
 */
public class ModeHelper {
    public static int getMode(Context context) {
        return 0;
    }
}
