package net.lanretia;

import android.content.Context;

/**
 * Stand-in for the ad service's consent manager (the ad service is not rebuilt): no slot has
 * been granted.
 */
public class PermissionManager {
    private static PermissionManager instance;

    public static synchronized PermissionManager getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public boolean hasPermission(String slot) {
        return false;
    }
}
