/*
 * On a ripple, inverts the keep screen on flag in OptionStore, saves it, and sets the row icon to
 * the on or off drawable to match.
 */
package net.lanretia;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.activity.AdditionalSettingActivity;
import com.melrinor.flashlight.view.RippleView;

/**
 * Ripple on the keep screen on row flips that switch and its icon.
 */
public class KeepScreenOnRippleListener implements RippleListener {
    final AdditionalSettingActivity activity;

    public KeepScreenOnRippleListener(AdditionalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        // The new state comes from the stored flag rather than from the icon, so after each tap
        // the icon shows what was actually saved.
        boolean enabled = !OptionStore.getInstance().isKeepScreenOn();
        OptionStore.getInstance().setKeepScreenOn(enabled);
        AdditionalSettingActivity.getKeepScreenOnIcon(this.activity).setImageResource(enabled ? R.drawable.my : R.drawable.mx);
    }
}
