/*
 * A transparent activity with two buttons that send the user to system settings or to a vendor
 * auto-start screen, using listeners that receive this activity. startIntents tries candidate
 * intents in order and stops at the first one whose start does not throw. buildSettingsIntent
 * makes an explicit component intent that carries this app's package name under several extra
 * keys.
 */
package com.sdk.guide;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import net.lanretia.BaseTransparentActivity;
import net.lanretia.BrandConstants;
import net.lanretia.LayoutIds;
import net.lanretia.OpenAutoStartClickListener;
import net.lanretia.OpenSettingsClickListener;
import net.lanretia.ViewIds;

public class PermissionGuideActivity extends BaseTransparentActivity {

    public static void startIntents(PermissionGuideActivity permissionGuideActivity, Intent[] intents) {
        permissionGuideActivity.tryStartActivities(intents);

    }

    // Starts the first intent that can be launched
    private void tryStartActivities(Intent... intents) {
        for (Intent intent : intents) {
            try {
                // Flags are added to the caller's intent objects, so the intents passed in are
                // changed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares Build.BRAND against two brand constants, ignoring case.
     */
    public static boolean isVendorBrand() {
        return Build.BRAND.equalsIgnoreCase(BrandConstants.BRAND_XIAOMI)
                || Build.BRAND.equalsIgnoreCase(BrandConstants.BRAND_HUAWEI);
    }

    public Intent buildSettingsIntent(String packageName, String className) {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        // The same package name goes under four extra keys, so the target screen finds it under
        // whichever of these keys it reads.
        intent.putExtra(Intent.EXTRA_PACKAGE_NAME, getPackageName());
        intent.putExtra(BrandConstants.PACKAGE_KEY, getPackageName());
        intent.putExtra(BrandConstants.PKGNAME_KEY, getPackageName());
        intent.putExtra(BrandConstants.EXTRA_PACKAGE_KEY, getPackageName());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.PERMISSION_GUIDE);

        findViewById(ViewIds.OPEN_SETTINGS_BUTTON).setOnClickListener(new OpenSettingsClickListener(this));
        findViewById(ViewIds.OPEN_AUTOSTART_BUTTON).setOnClickListener(new OpenAutoStartClickListener(this));
    }
}
