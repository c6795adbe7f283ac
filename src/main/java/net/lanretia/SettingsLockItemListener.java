/*
 * Ripple callback for a settings row. It opens LockSettingActivity on top of the settings screen,
 * which stays open, so pressing back returns there. The ripple view is ignored.
 */
package net.lanretia;

import android.content.Intent;

import com.melrinor.flashlight.activity.LockSettingActivity;
import com.melrinor.flashlight.activity.SettingActivity;
import com.melrinor.flashlight.view.RippleView;

public class SettingsLockItemListener implements RippleListener {
    final SettingActivity activity;

    public SettingsLockItemListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        this.activity.startActivity(new Intent(this.activity, LockSettingActivity.class));
    }
}
