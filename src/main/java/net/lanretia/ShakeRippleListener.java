package net.lanretia;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.activity.AdditionalSettingActivity;
import com.melrinor.flashlight.service.ShakeService;
import com.melrinor.flashlight.view.RippleView;

/**
 * Ripple on the shake row flips that switch and its icon, and starts or stops ShakeService.
 */
public class ShakeRippleListener implements RippleListener {
    final AdditionalSettingActivity activity;

    public ShakeRippleListener(AdditionalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        boolean enabled = !OptionStore.getInstance().isShakeEnabled();
        ShakeService.setShakeEnabled(this.activity, enabled);
        AdditionalSettingActivity.getShakeIcon(this.activity).setImageResource(enabled ? R.drawable.my : R.drawable.mx);
    }
}
