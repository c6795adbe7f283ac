/*
 * Ripple callback that passes each finished ripple to SettingActivity.handleVibrationClick for the
 * bound activity. The ripple view is ignored.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.SettingActivity;
import com.melrinor.flashlight.view.RippleView;

public class SettingsFirstItemListener implements RippleListener {
    final SettingActivity activity;

    public SettingsFirstItemListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        SettingActivity.handleVibrationClick(this.activity);
    }
}
