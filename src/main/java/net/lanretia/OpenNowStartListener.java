package net.lanretia;

import android.content.Intent;
import android.view.View;

import com.melrinor.flashlight.activity.MainActivity;
import com.melrinor.flashlight.activity.OpenNowActivity;
import com.melrinor.flashlight.service.ShakeService;

/**
 * Leaves the open-now screen for the main screen. The six options are turned on only when the
 * screen is enabled. The screen is marked passed in both cases.
 */
public class OpenNowStartListener implements View.OnClickListener {
    final OpenNowActivity activity;

    public OpenNowStartListener(OpenNowActivity openNowActivity) {
        this.activity = openNowActivity;
    }

    @Override
    public void onClick(View view) {
        if (OpenNowActivity.isEnabled(this.activity)) {
            OptionStore.getInstance().setAppFlashEnabled(true);
            OptionStore.getInstance().setLockScreenEnabled(true);
            ShakeService.setShakeEnabled(this.activity, true);
            OptionStore.getInstance().setAutoStart(true);
            OptionStore.getInstance().setSoundEnabled(true);
            OptionStore.getInstance().setKeepScreenOn(true);
        }
        SettingsStore.getInstance().setGuideShown();
        // Starts the main screen before finishing this one, with no transition, so Back does not
        // return to this screen.
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.overridePendingTransition(0, 0);
        this.activity.finish();
    }
}
