/*
 * Toggles the stored sound option when its row's ripple fires, then shows the matching switch
 * image on the sound icon of the activity it holds.
 */
package net.lanretia;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.activity.AdditionalSettingActivity;
import com.melrinor.flashlight.view.RippleView;

/**
 * Ripple on the sound row flips that switch and its icon.
 */
public class SoundRippleListener implements RippleListener {
    final AdditionalSettingActivity activity;

    public SoundRippleListener(AdditionalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        // Negates the stored value, so each ripple flips it; the same value is stored and drawn,
        // keeping store and icon in step.
        boolean enabled = !OptionStore.getInstance().isSoundEnabled();
        OptionStore.getInstance().setSoundEnabled(enabled);
        AdditionalSettingActivity.getSoundIcon(this.activity).setImageResource(enabled ? R.drawable.my : R.drawable.mx);
    }
}
