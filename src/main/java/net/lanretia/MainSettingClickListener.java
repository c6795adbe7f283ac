/*
 * Opens the settings screen after marking the main screen for a refresh, recording the tip as
 * shown and hiding the hint icon. The main activity is not finished, so it stays beneath the
 * settings screen.
 */
package net.lanretia;

import android.content.Intent;
import android.view.View;

import com.melrinor.flashlight.activity.MainActivity;
import com.melrinor.flashlight.activity.SettingActivity;

public class MainSettingClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainSettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.setPendingRefresh(this.activity, true);
        SettingsStore.getInstance().setTipShown();
        MainActivity.getHintIcon(this.activity).setVisibility(View.GONE);
        Intent intent = new Intent(this.activity, SettingActivity.class);
        this.activity.startActivity(intent);
    }
}
