/*
 * Ripple callback for a settings row. It opens AdditionalSettingActivity on top of the settings
 * screen, which stays open, and ignores the ripple view argument.
 */
package net.lanretia;

import android.content.Intent;

import com.melrinor.flashlight.activity.AdditionalSettingActivity;
import com.melrinor.flashlight.activity.SettingActivity;
import com.melrinor.flashlight.view.RippleView;

public class SettingsAdditionalItemListener implements RippleListener {
    final SettingActivity activity;

    public SettingsAdditionalItemListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        this.activity.startActivity(new Intent(this.activity, AdditionalSettingActivity.class));
    }
}
