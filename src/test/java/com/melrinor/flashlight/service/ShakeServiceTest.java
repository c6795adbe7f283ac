/*
 * Feeds synthetic accelerometer readings to ShakeService through the shadow SensorManager and
 * checks the torch on camera "0" and the stored flash-on flag. A strong reading toggles the torch,
 * a second one within the cool-down is ignored, and one after the cool-down toggles it back. The
 * camera and the accelerometer are registered before the service is created.
 */
package com.melrinor.flashlight.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import net.lanretia.SettingsStore;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ShakeServiceTest {
    @Test
    public void shakeTogglesTheTorchOnceAndIgnoresShakesForASecond() {
        Context ctx = RuntimeEnvironment.getApplication();
        CameraManager cm = ctx.getSystemService(CameraManager.class);
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics sc = Shadow.extract(c);
        sc.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cm).addCamera("0", c);
        ShadowSensorManager sensors = shadowOf(ctx.getSystemService(SensorManager.class));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        Robolectric.buildService(ShakeService.class).create();

        // x = 0 with z = 9.8 is only gravity at rest, so nothing toggles.
        shake(sensors, accelerometer, 0f, 9.8f);
        assertFalse(SettingsStore.getInstance().isFlashOn());
        // x = 30 counts as a shake: the torch turns on and the flag is stored.
        shake(sensors, accelerometer, 30f, 9.8f);
        assertTrue(shadowOf(cm).getTorchMode("0"));
        assertTrue(SettingsStore.getInstance().isFlashOn());
        // Only 500 ms after the toggle, another shake is ignored and the torch stays on.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        shake(sensors, accelerometer, 30f, 9.8f);
        assertTrue(shadowOf(cm).getTorchMode("0"));

        // A further 600 ms puts this shake 1.1 s after the first, past the one-second window, so
        // it turns the torch off and clears the flag.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        shake(sensors, accelerometer, 30f, 9.8f);
        assertFalse(shadowOf(cm).getTorchMode("0"));
        assertFalse(SettingsStore.getInstance().isFlashOn());
    }

    /**
     * Sends one event with values {x, 0, z} to every registered listener; y is always 0.
     */
    private static void shake(ShadowSensorManager sensors, Sensor sensor, float x, float z) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {x, 0f, z}).build());
    }
}
