package net.lanretia;

/**
 * Stand-in for the ad service's exit interstitial (the ad service is not rebuilt): none is ever
 * ready, so it is never armed; arm shows nothing and lets the listener exit.
 */
public class BackHandler {
    public static boolean isArmed() {
        return false;
    }

    public static void arm(ExitListener listener) {
        listener.onExit();
    }

    public static void reset() {
    }
}
