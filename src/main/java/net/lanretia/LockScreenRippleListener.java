/*
 * On a ripple, inverts the lock screen flag in OptionStore, writes the result back, and swaps the
 * row icon to the matching on or off drawable.
 */
package net.lanretia;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.activity.AdditionalSettingActivity;
import com.melrinor.flashlight.view.RippleView;

/**
 * Ripple on the lock screen row flips that switch and its icon.
 */
public class LockScreenRippleListener implements RippleListener {
    final AdditionalSettingActivity activity;

    public LockScreenRippleListener(AdditionalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        // Reading the saved flag, not the icon, means two quick taps return both the stored value
        // and the icon to where they started.
        boolean enabled = !OptionStore.getInstance().isLockScreenEnabled();
        OptionStore.getInstance().setLockScreenEnabled(enabled);
        AdditionalSettingActivity.getLockScreenIcon(this.activity).setImageResource(enabled ? R.drawable.my : R.drawable.mx);
    }
}
