/*
 * Flash toggle driven by the accelerometer. The sensor listener is registered in onCreate and
 * removed in onDestroy, and setShakeEnabled stores the switch and starts or stops the service in
 * one call. Each reading becomes a force in multiples of gravity. A strong enough reading flips
 * the flash through FlashController and stores the new state only if that switch succeeded. The
 * static running flag blocks further toggles until the handler runs ShakeStopTask.
 */
package com.melrinor.flashlight.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import net.lanretia.FlashController;
import net.lanretia.OptionStore;
import net.lanretia.SettingsStore;
import net.lanretia.ShakeStopTask;

/**
 * Listens to the accelerometer while shake is on. A shake toggles the flash and its stored state;
 * further shakes are ignored until ShakeStopTask clears the running flag a second later.
 */
public class ShakeService extends Service implements SensorEventListener {
    /**
     * In multiples of gravity: a phone at rest reads about 1.0, so only a sharp movement reaches
     * 2.5.
     */
    private static final float SHAKE_THRESHOLD = 2.5f;
    private static final int SHAKE_PAUSE_MS = 1000;

    /**
     * Static, so it is shared across instances; ShakeStopTask clears it through setRunning.
     */
    private static boolean running = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SensorManager sensorManager;

    public static void setRunning(boolean b) {
        running = b;
    }

    /**
     * Stores the shake switch and starts or stops this service to match.
     */
    public static void setShakeEnabled(Context context, boolean enabled) {
        OptionStore.getInstance().setShakeEnabled(enabled);
        Intent intent = new Intent(context, ShakeService.class);
        if (enabled) {
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Magnitude of the acceleration vector over standard gravity; e.g. x=0, y=0, z=29.4 gives
        // 29.4 / 9.81 ≈ 3.0, which is above the threshold.
        double force = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        if (force < SHAKE_THRESHOLD || running) {
            return;
        }
        // Set before toggling so that readings arriving during the pause are dropped.
        running = true;
        boolean on = !SettingsStore.getInstance().isFlashOn();
        // The stored state changes only when the controller reports success, so a failed switch
        // leaves it as it was.
        if (on ? FlashController.getInstance().turnOn() : FlashController.getInstance().turnOff()) {
            SettingsStore.getInstance().setFlashOn(on);
        }
        handler.postDelayed(new ShakeStopTask(this), SHAKE_PAUSE_MS);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
