package com.melrinor.flashlight;

import android.app.Application;

import net.lanretia.AppContext;

/**
 * Keeps the application context for the preference and flash helpers.
 */
public class FlashApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setAppContext(this);
    }
}
