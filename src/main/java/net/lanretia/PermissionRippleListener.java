/*
 * On a ripple, starts PermissionGuideActivity from the settings activity with an explicit intent;
 * the settings activity is not finished and stays beneath it.
 */
package net.lanretia;

import android.content.Intent;

import com.melrinor.flashlight.activity.AdditionalSettingActivity;
import com.melrinor.flashlight.view.RippleView;
import com.sdk.guide.PermissionGuideActivity;

/**
 * Ripple on the permission row opens the permission guide.
 */
public class PermissionRippleListener implements RippleListener {
    final AdditionalSettingActivity activity;

    public PermissionRippleListener(AdditionalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        this.activity.startActivity(new Intent(this.activity, PermissionGuideActivity.class));
    }
}
