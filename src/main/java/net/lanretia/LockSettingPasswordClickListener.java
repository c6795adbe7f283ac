/*
 * On a ripple event, opens the system screen for setting a new device password, flagged not to
 * stay in history.
 */
package net.lanretia;

import android.content.Intent;

import com.melrinor.flashlight.activity.LockSettingActivity;
import com.melrinor.flashlight.view.RippleView;

public class LockSettingPasswordClickListener implements RippleListener {
    final LockSettingActivity activity;

    public LockSettingPasswordClickListener(LockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        // Any Throwable from starting it, for example when no activity handles the action, is
        // caught and ignored.
        try {
            Intent intent = new Intent("android.app.action.SET_NEW_PASSWORD");
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            this.activity.startActivity(intent);
        } catch (Throwable th) {
        }
    }
}
