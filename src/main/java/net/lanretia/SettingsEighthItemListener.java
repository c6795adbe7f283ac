/*
 * Ripple callback that passes each finished ripple to SettingActivity.handleShakeClick for the
 * bound activity. The view argument is not used.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.SettingActivity;
import com.melrinor.flashlight.view.RippleView;

public class SettingsEighthItemListener implements RippleListener {
    final SettingActivity activity;

    public SettingsEighthItemListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        SettingActivity.handleShakeClick(this.activity);
    }
}
