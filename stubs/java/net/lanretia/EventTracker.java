package net.lanretia;

import android.util.Log;

/**
 * Stand-in for the analytics service (analytics is not rebuilt): events are written to the log.
 */
public class EventTracker {
    public static void logEvent(String event) {
        Log.i("EventTracker", event);
    }

    public static void logEvent(String event, String value) {
        Log.i("EventTracker", event + " " + value);
    }
}
