/*
 * Ripple callback that passes each finished ripple to SettingActivity.handleRateClick for the
 * bound activity. The ripple view is ignored.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.SettingActivity;
import com.melrinor.flashlight.view.RippleView;

public class SettingsThirdItemListener implements RippleListener {
    final SettingActivity activity;

    public SettingsThirdItemListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        SettingActivity.handleRateClick(this.activity);
    }
}
