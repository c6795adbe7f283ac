package net.lanretia;

/**
 * Blinks the flash a few times for a favourite app's notification; NotificationFlashService runs it
 * off the UI thread.
 */
public class NotificationBlinkTask implements Runnable {
    private static final int BLINKS = 3;
    private static final long BLINK_MS = 150L;

    @Override
    public void run() {
        for (int i = 0; i < BLINKS; i++) {
            FlashController.getInstance().turnOn();
            sleep();
            FlashController.getInstance().turnOff();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(BLINK_MS);
        } catch (InterruptedException ignored) {
        }
    }
}
