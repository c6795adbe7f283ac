/*
 * Waits in a background loop for notification listener access. While the monitor reports access
 * off, it sleeps 200 ms and checks again, calls the listener the first time access reads on, and
 * exits on the next pass.
 */
package net.lanretia;

class AccessPoller implements Runnable {
    final NotificationAccessMonitor monitor;

    AccessPoller(NotificationAccessMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        // If access is already on when the thread starts, the loop breaks at once and the listener
        // is never called.
        while (true) {
            if (!monitor.isAccessEnabled()) {
                try {
                    Thread.sleep(200L);
                } catch (Exception e) {
                }

                if (monitor.isAccessEnabled()) {
                    if (monitor.listener != null) {
                        monitor.listener.onAccessEnabled();
                    }
                }
            } else {
                break;
            }
        }
    }
}
