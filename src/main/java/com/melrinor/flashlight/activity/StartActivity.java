/*
 * Launcher splash that starts background services before choosing where to go. CallService is
 * always started, while ShakeService starts only if its stored switch is on. The first-run branch
 * finishes right away without posting anything. Otherwise StartNavigateRunnable is posted once,
 * and onDestroy cancels it.
 */
package com.melrinor.flashlight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.service.CallService;
import com.melrinor.flashlight.service.ShakeService;

import net.lanretia.BaseTransparentActivity;
import net.lanretia.OptionStore;
import net.lanretia.SettingsStore;
import net.lanretia.StartNavigateRunnable;

/**
 * Launcher splash: starts the services, then shows the open-now screen on the first run, or the
 * main screen after a short delay.
 */
public class StartActivity extends BaseTransparentActivity {
    private static final long NAVIGATE_DELAY_MS = 1000;

    /**
     * Created on the main thread with the activity, so the posted runnable runs there.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        startService(new Intent(this, CallService.class));
        // Matches ShakeService.setShakeEnabled, so the service runs only while the stored switch
        // is on.
        if (OptionStore.getInstance().isShakeEnabled()) {
            startService(new Intent(this, ShakeService.class));
        }
        if (!SettingsStore.getInstance().isGuideShown()) {
            startActivity(new Intent(this, OpenNowActivity.class));
            finish();
            // Returning skips the delayed post, so the first run never navigates twice.
            return;
        }
        handler.postDelayed(new StartNavigateRunnable(this), NAVIGATE_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        // Clearing all callbacks stops the pending navigation if the splash closes within the
        // delay.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
