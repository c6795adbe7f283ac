/*
 * Checks where PermissionGuideActivity's two buttons lead, depending on Build.BRAND. With
 * checkActivities on, starting an activity that cannot be resolved throws, so the test registers a
 * vendor autostart component and a resolver for the app-details settings intent. It then changes
 * BRAND by reflection between clicks on one activity.
 */
package com.sdk.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.flashlight.red.brightest.ledlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PermissionGuideActivityTest {
    private final String pkg = RuntimeEnvironment.getApplication().getPackageName();

    /**
     * Asserts that the intent opens the system app-details settings page for this package.
     */
    private void assertDetailsPage(Intent intent) {
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(Uri.fromParts("package", pkg, null), intent.getData());
    }

    @Test
    public void buttonsOpenVendorScreenOrDetailsPage() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName miui = new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(miui);
        // Lets the details-settings intent for this package resolve, so opening it does not throw
        // under checkActivities.
        ResolveInfo details = new ResolveInfo();
        details.activityInfo = new ActivityInfo();
        details.activityInfo.packageName = "com.android.settings";
        details.activityInfo.name = "AppDetails";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null)), details);

        // BRAND is a static final field, so it is set by reflection; the later change takes effect
        // without rebuilding the activity, so it is read at click time.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
        PermissionGuideActivity activity = Robolectric.buildActivity(PermissionGuideActivity.class).setup().get();
        activity.findViewById(R.id.sdk_open_autostart).performClick();
        Intent vendor = shadowOf(activity).getNextStartedActivity();
        assertEquals(miui, vendor.getComponent());
        // The vendor screen gets this package's name in the extra "extra_pkgname".
        assertEquals(pkg, vendor.getStringExtra("extra_pkgname"));

        // The brand's screens are not installed here, so the details page is opened instead.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "HUAWEI");
        activity.findViewById(R.id.sdk_open_autostart).performClick();
        assertDetailsPage(shadowOf(activity).getNextStartedActivity());
        // The settings button leads to the same details page.
        activity.findViewById(R.id.sdk_open_settings).performClick();
        assertDetailsPage(shadowOf(activity).getNextStartedActivity());
    }
}
