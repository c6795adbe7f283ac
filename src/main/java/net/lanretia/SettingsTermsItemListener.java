/*
 * Ripple callback that opens TermsActivity from the settings screen. The settings activity is not
 * finished, so pressing back returns to it.
 */
package net.lanretia;

import android.content.Intent;

import com.melrinor.flashlight.activity.SettingActivity;
import com.melrinor.flashlight.activity.TermsActivity;
import com.melrinor.flashlight.view.RippleView;

public class SettingsTermsItemListener implements RippleListener {
    final SettingActivity activity;

    public SettingsTermsItemListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        this.activity.startActivity(new Intent(this.activity, TermsActivity.class));
    }
}
