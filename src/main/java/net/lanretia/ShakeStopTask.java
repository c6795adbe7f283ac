/*
 * Runnable that sets ShakeService's static running flag to false.
 */
package net.lanretia;

import com.melrinor.flashlight.service.ShakeService;

public class ShakeStopTask implements Runnable {

    final ShakeService service;

    public ShakeStopTask(ShakeService shakeService) {
        this.service = shakeService;
    }

    public void run() {
        ShakeService.setRunning(false);
    }
}
