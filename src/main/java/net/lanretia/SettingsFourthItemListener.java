/*
 * Ripple callback that passes each finished ripple to SettingActivity.handleLedClick for the bound
 * activity. The ripple view is ignored.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.SettingActivity;
import com.melrinor.flashlight.view.RippleView;

public class SettingsFourthItemListener implements RippleListener {
    final SettingActivity activity;

    public SettingsFourthItemListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        SettingActivity.handleLedClick(this.activity);
    }
}
