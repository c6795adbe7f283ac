package net.lanretia;

import android.view.View;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.activity.CallSelectActivity;

/**
 * The call flash switch: flips the stored option and the switch image with it.
 */
public class CallSelectIconListener implements View.OnClickListener {
    final CallSelectActivity activity;

    public CallSelectIconListener(CallSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean enabled = !SettingsStore.getInstance().isCallFlashEnabled();
        SettingsStore.getInstance().setCallFlashEnabled(enabled);
        CallSelectActivity.getSelectIcon(activity).setImageResource(enabled ? R.drawable.my : R.drawable.mx);
    }
}
