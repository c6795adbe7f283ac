/*
 * Posted by CallStateReceiver one second after the call goes idle; it calls
 * CallService.onCallIdle.
 */
package net.lanretia;

import com.melrinor.flashlight.service.CallService;

class ServiceCheckTask implements Runnable {
    final CallStateReceiver receiver;

    ServiceCheckTask(CallStateReceiver callStateReceiver) {
        this.receiver = callStateReceiver;
    }

    public void run() {
        CallService.onCallIdle(receiver.service);
    }
}
