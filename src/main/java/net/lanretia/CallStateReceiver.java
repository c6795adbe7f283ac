/*
 * Handles each phone state broadcast in three steps. It copies the incoming number into
 * CallService and decides from the battery limit setting whether flashing is allowed. It then acts
 * on the telephony call state: ringing records the ring time and starts blinking with an interval
 * and duration taken from settings, off-hook marks the call answered, and idle schedules a
 * CallService idle check one second later.
 */
package net.lanretia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.melrinor.flashlight.service.CallService;

public class CallStateReceiver extends BroadcastReceiver {
    final CallService service;

    public CallStateReceiver(CallService callService) {
        this.service = callService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Clearing the number first means a broadcast without an incoming_number extra does not
        // keep the previous caller's number.
        CallService.setIncomingNumber(service, "");

        if (!TextUtils.isEmpty(intent.getStringExtra("incoming_number"))) {
            CallService.setIncomingNumber(service, intent.getStringExtra("incoming_number"));
        }

        String batteryLimit = SettingsStore.getInstance().getBatteryLimit();
        String blinkSpeed = SettingsStore.getInstance().getBlinkSpeed();
        String blinkDuration = SettingsStore.getInstance().getBlinkDuration();

        int level = BatteryInfo.getBatteryLevel();

        boolean canFlash;

        // Flashing is blocked only when the chosen limit is above the current level, for example
        // limit 20 with level 15. Any other setting value allows it.
        if (batteryLimit.equals(PrefKeys.BATTERY_LIMIT_10) && level < 10) {
            canFlash = false;
        } else if (batteryLimit.equals(PrefKeys.BATTERY_LIMIT_20) && level < 20) {
            canFlash = false;
        } else if (batteryLimit.equals(PrefKeys.BATTERY_LIMIT_30) && level < 30) {
            canFlash = false;
        } else {
            canFlash = true;
        }

        CallService.setFlashAllowed(service, canFlash);

        boolean showOverlay = SettingsStore.getInstance().isCallerOverlayEnabled();

        switch (((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE)).getCallState()) {
            case TelephonyManager.CALL_STATE_IDLE:
                // The idle check is scheduled only if at least 2000 ms have passed since the last
                // recorded ring.
                if (System.currentTimeMillis() - CallService.getRingTime(service) >= 2000L) {
                    CallService.getHandler(service).postDelayed(new ServiceCheckTask(this), 1000L);
                }
            // The idle case has no break and falls through to this default, which only breaks.
            default:
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (CallService.getCallState(service) == TelephonyManager.CALL_STATE_RINGING) {
                    // Nothing to do
                }

                // FlashBlinker, when its total duration is 0, reads the answered flag to decide
                // when to stop.
                CallService.setCallState(service, TelephonyManager.CALL_STATE_OFFHOOK);
                CallService.setAnswered(service, true);
                break;

            case TelephonyManager.CALL_STATE_RINGING:

                CallService.setCallState(service, TelephonyManager.CALL_STATE_RINGING);
                CallService.setRingTime(service, System.currentTimeMillis());
                CallService.setAnswered(service, false);

                // Fast blinks every 250 ms, slow every 1000 ms, and any other value every 500 ms.
                if (blinkSpeed.equals(PrefKeys.BLINK_SPEED_FAST)) {
                    CallService.setBlinkInterval(service, 250);
                } else if (blinkSpeed.equals(PrefKeys.BLINK_SPEED_SLOW)) {
                    CallService.setBlinkInterval(service, 1000);
                } else {
                    CallService.setBlinkInterval(service, 500);
                }

                // Short blinks for 5000 ms and long for 30000 ms. Anything else gives 0, which
                // FlashBlinker treats as blinking until the call is answered.
                if (blinkDuration.equals(PrefKeys.BLINK_DURATION_SHORT)) {
                    CallService.setBlinkDuration(service, 5000);
                } else if (blinkDuration.equals(PrefKeys.BLINK_DURATION_LONG)) {
                    CallService.setBlinkDuration(service, 30000);
                } else {
                    CallService.setBlinkDuration(service, 0);
                }

                CallService.startBlinking(service, CallService.getBlinkInterval(service), CallService.getBlinkDuration(service));

                if (showOverlay) {
                    // The overlay is posted on the service's handler one second after ringing
                    // starts.
                    CallService.getHandler(service).postDelayed(new OverlayShowTask(this), 1000L);
                }
        }

    }
}
