/*
 * Builds an ordered list of intents based on Build.BRAND, ending with the app details page, and
 * passes the whole array to PermissionGuideActivity.startIntents.
 */
package net.lanretia;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.sdk.guide.PermissionGuideActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tries the brand's own auto-start screens first; this app's settings page comes last, so one
 * screen that every phone has is always tried.
 */
public class OpenAutoStartClickListener implements View.OnClickListener {
    final PermissionGuideActivity activity;

    public OpenAutoStartClickListener(PermissionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List<Intent> intents = new ArrayList<>();
        // The brand match ignores case, so a brand reported as Xiaomi or HUAWEI still matches;
        // other brands get only the final entry.
        if (Build.BRAND.equalsIgnoreCase(BrandConstants.BRAND_XIAOMI)) {
            intents.add(activity.buildSettingsIntent("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        }
        if (Build.BRAND.equalsIgnoreCase(BrandConstants.BRAND_HUAWEI)) {
            intents.add(activity.buildSettingsIntent("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"));
            // Huawei gets two candidate screens, in this order, ahead of the app details page.
            intents.add(activity.buildSettingsIntent("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"));
        }
        intents.add(OpenSettingsClickListener.appDetailsIntent(activity));
        // The array keeps the list order with the app details intent last, so it always holds one
        // to three entries: one for other brands, two for Xiaomi, three for Huawei.
        PermissionGuideActivity.startIntents(activity, intents.toArray(new Intent[intents.size()]));
    }
}
