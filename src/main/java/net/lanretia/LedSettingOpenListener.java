/*
 * On click, records that the LED settings screen has been opened, starts that screen, then
 * finishes the LED screen so it does not stay behind it.
 */
package net.lanretia;

import android.content.Intent;
import android.view.View;

import com.melrinor.flashlight.activity.LedActivity;
import com.melrinor.flashlight.activity.LedSettingActivity;

public class LedSettingOpenListener implements View.OnClickListener {
    final LedActivity activity;

    public LedSettingOpenListener(LedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingsStore.getInstance().setLedSettingOpened(true);
        Intent intent = new Intent(this.activity, LedSettingActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
