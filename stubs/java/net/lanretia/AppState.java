package net.lanretia;

/**
 * Stand-in for the ad service's state (the ad service is not rebuilt): it is always set up, and
 * no ad waits to be shown on resume until something sets resumeAdPending.
 */
public class AppState {
    public static boolean resumeAdPending;
    private static final AppState INSTANCE = new AppState();

    public static AppState getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return true;
    }
}
