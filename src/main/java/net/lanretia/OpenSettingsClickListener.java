/*
 * Opens the system app details page for this package; the intent builder is shared with the
 * auto-start listener.
 */
package net.lanretia;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.sdk.guide.PermissionGuideActivity;

/**
 * Opens the system settings page of this app.
 */
public class OpenSettingsClickListener implements View.OnClickListener {
    final PermissionGuideActivity activity;

    public OpenSettingsClickListener(PermissionGuideActivity activity) {
        this.activity = activity;
    }

    static Intent appDetailsIntent(PermissionGuideActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI naming this app tells the settings page which app to show.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        return intent;
    }

    @Override
    public void onClick(View view) {
        // Sent as a one-entry array through the same startIntents path the auto-start listener
        // uses.
        PermissionGuideActivity.startIntents(activity, new Intent[] {appDetailsIntent(activity)});
    }
}
