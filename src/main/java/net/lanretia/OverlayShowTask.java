/*
 * Posted by CallStateReceiver one second after ringing starts; it shows the overlay for whatever
 * number CallService holds at run time.
 */
package net.lanretia;

import com.melrinor.flashlight.service.CallService;

class OverlayShowTask implements Runnable {
    final CallStateReceiver receiver;

    OverlayShowTask(CallStateReceiver callStateReceiver) {
        this.receiver = callStateReceiver;
    }

    public void run() {
        FloatWindow.getInstance().show(CallService.getIncomingNumber(receiver.service));
    }
}
