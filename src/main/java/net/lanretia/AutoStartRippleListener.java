/*
 * Runs after the row's ripple completes: reads the auto start flag from OptionStore, stores its
 * inverse, and shows that value on the icon from the activity's static getter.
 */
package net.lanretia;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.activity.AdditionalSettingActivity;
import com.melrinor.flashlight.view.RippleView;

/**
 * Ripple on the auto start row flips that switch and its icon.
 */
public class AutoStartRippleListener implements RippleListener {
    final AdditionalSettingActivity activity;

    public AutoStartRippleListener(AdditionalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        // The icon is set from the value just written, e.g. a stored false becomes true and shows
        // my.
        boolean enabled = !OptionStore.getInstance().isAutoStart();
        OptionStore.getInstance().setAutoStart(enabled);
        AdditionalSettingActivity.getAutoStartIcon(this.activity).setImageResource(enabled ? R.drawable.my : R.drawable.mx);
    }
}
