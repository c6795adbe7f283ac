/*
 * Runs after the row's ripple completes: reads the app flash flag from OptionStore, stores its
 * inverse, and shows that value on the icon from the activity's static getter.
 */
package net.lanretia;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.activity.AdditionalSettingActivity;
import com.melrinor.flashlight.view.RippleView;

/**
 * Ripple on the app flash row flips that switch and its icon.
 */
public class AppFlashRippleListener implements RippleListener {
    final AdditionalSettingActivity activity;

    public AppFlashRippleListener(AdditionalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        // The icon is set from the same value that was just stored, e.g. a stored true becomes
        // false and shows mx.
        boolean enabled = !OptionStore.getInstance().isAppFlashEnabled();
        OptionStore.getInstance().setAppFlashEnabled(enabled);
        AdditionalSettingActivity.getFlashIcon(this.activity).setImageResource(enabled ? R.drawable.my : R.drawable.mx);
    }
}
