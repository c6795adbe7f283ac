/*
 * Toggles the flash through FlashController, on for the interval and then off for the interval,
 * repeating until a stop rule holds. The stop check runs only after each full on-off cycle, so at
 * least one cycle always happens.
 */
package net.lanretia;

import com.melrinor.flashlight.service.CallService;

public class FlashBlinker implements Runnable {

    final CallService service;
    final int onOffShockDurationMs;
    final int totalCallDurationMs;

    public FlashBlinker(CallService callService, int onOffShockDurationMs, int totalCallDurationMs) {
        this.service = callService;
        this.onOffShockDurationMs = onOffShockDurationMs;
        this.totalCallDurationMs = totalCallDurationMs;
    }

    public void run() {
        // The start time is stored on the service, and the elapsed-time check below reads it back
        // from there.
        CallService.setBlinkStartTime(service, System.currentTimeMillis());

        boolean shouldContinue = true;
        
        while (shouldContinue) {
            FlashController.getInstance().turnOn();
            try {
                Thread.sleep(onOffShockDurationMs);
            } catch (Exception ignored) {
            }
            FlashController.getInstance().turnOff();
            try {
                Thread.sleep(onOffShockDurationMs);
            } catch (Exception ignored) {
            }

            // A duration of 0 means blink until the call is answered or ends
            if (totalCallDurationMs != 0) {
                // Example: interval 500 and duration 5000 give cycles of about 1000 ms. The loop
                // stops after the first cycle that ends more than 5000 ms after the start, which
                // is the fifth or sixth.
                if (System.currentTimeMillis() - CallService.getBlinkStartTime(service) > totalCallDurationMs) {
                    shouldContinue = false;
                } else {
                    shouldContinue = true;
                }
            } else {
                if (CallService.isAnswered(service)) {
                    shouldContinue = false;
                } else {
                    shouldContinue = true;
                }
            }
        }
    }
}
