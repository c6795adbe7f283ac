/*
 * Closes the lock settings screen when clicked, by finishing the activity supplied at
 * construction.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.LockSettingActivity;

public class LockSettingCloseListener implements View.OnClickListener {
    final LockSettingActivity activity;

    public LockSettingCloseListener(LockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
