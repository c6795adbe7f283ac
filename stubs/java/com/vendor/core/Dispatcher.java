package com.vendor.core;

import android.util.Log;

/**
 * Stand-in for the vendor SDK's dispatcher (the vendor SDK is not rebuilt): a dispatched payload
 * is written to the log.
 */
public class Dispatcher {
    public static void dispatch(Object payload) {
        Log.d("Dispatcher", String.valueOf(payload));
    }
}
