/*
 * Background service for call flash. onCreate registers CallStateReceiver for phone state
 * broadcasts, and onDestroy unregisters it. The receiver and FlashBlinker read and write the
 * per-call fields through the static getter and setter pairs. startBlinking decides whether a
 * blink may run and hands FlashBlinker to a worker thread. onCallIdle marks the call answered and
 * idle, turns the flash off and hides FloatWindow. The main-looper handler is exposed so helpers
 * can post work to the UI thread.
 */
package com.melrinor.flashlight.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.TelephonyManager;

import net.lanretia.CallStateReceiver;
import net.lanretia.FlashBlinker;
import net.lanretia.FlashController;
import net.lanretia.FloatWindow;
import net.lanretia.SettingsStore;
import net.lanretia.ThreadUtil;

/**
 * Keeps CallStateReceiver registered for phone state changes and holds the state of the current
 * call: the receiver and FlashBlinker reach it through the static accessor pairs.
 */
public class CallService extends Service {
    /**
     * Bound to the main looper explicitly, so posts run on the UI thread whichever thread calls
     * getHandler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CallStateReceiver receiver;
    /**
     * Starts as an empty string rather than null, so readers get a string before any call arrives.
     */
    private String incomingNumber = "";
    /**
     * Starts true; once setFlashAllowed clears it, startBlinking does nothing.
     */
    private boolean flashAllowed = true;
    private int callState;
    private long ringTime;
    /**
     * volatile so that a change made on one thread, such as the one made by onCallIdle, is seen by
     * code on the worker thread started in startBlinking.
     */
    private volatile boolean answered;
    private int blinkInterval;
    private int blinkDuration;
    private long blinkStartTime;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new CallStateReceiver(this);
        // Registered at runtime, so phone state changes are heard only while this service is
        // alive.
        registerReceiver(receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Blinks on a worker thread only when the battery allows it, call flash is on and, in vibrate
     * ringer mode, vibrate flash is on too.
     */
    public static void startBlinking(CallService service, int interval, int duration) {
        SettingsStore store = SettingsStore.getInstance();
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        // For example, with the ringer in vibrate mode and vibrate flash off, no blink starts even
        // when call flash is on; in any other ringer mode only the first two checks count.
        boolean vibrate = audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
        if (service.flashAllowed && store.isCallFlashEnabled()
                && (!vibrate || store.isVibrateFlashEnabled())) {
            ThreadUtil.execute(new FlashBlinker(service, interval, duration));
        }
    }

    /**
     * The call has ended: an until-answered blink stops, the flash goes off and the caller screen
     * is hidden.
     */
    public static void onCallIdle(CallService service) {
        service.answered = true;
        service.callState = TelephonyManager.CALL_STATE_IDLE;
        FlashController.getInstance().turnOff();
        FloatWindow.getInstance().hide();
    }

    public static Handler getHandler(CallService service) {
        return service.handler;
    }

    public static String getIncomingNumber(CallService service) {
        return service.incomingNumber;
    }

    public static void setIncomingNumber(CallService service, String number) {
        service.incomingNumber = number;
    }

    public static void setFlashAllowed(CallService service, boolean allowed) {
        service.flashAllowed = allowed;
    }

    public static int getCallState(CallService service) {
        return service.callState;
    }

    /**
     * Takes TelephonyManager CALL_STATE_* values; onCallIdle sets CALL_STATE_IDLE directly.
     */
    public static void setCallState(CallService service, int state) {
        service.callState = state;
    }

    public static long getRingTime(CallService service) {
        return service.ringTime;
    }

    public static void setRingTime(CallService service, long time) {
        service.ringTime = time;
    }

    public static boolean isAnswered(CallService service) {
        return service.answered;
    }

    public static void setAnswered(CallService service, boolean answered) {
        service.answered = answered;
    }

    public static int getBlinkInterval(CallService service) {
        return service.blinkInterval;
    }

    public static void setBlinkInterval(CallService service, int interval) {
        service.blinkInterval = interval;
    }

    public static int getBlinkDuration(CallService service) {
        return service.blinkDuration;
    }

    public static void setBlinkDuration(CallService service, int duration) {
        service.blinkDuration = duration;
    }

    public static long getBlinkStartTime(CallService service) {
        return service.blinkStartTime;
    }

    public static void setBlinkStartTime(CallService service, long time) {
        service.blinkStartTime = time;
    }
}
