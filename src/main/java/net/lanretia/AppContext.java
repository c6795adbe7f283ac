/*
 * Holds one process-wide application context. setAppContext must run before any getAppContext
 * call, and a null argument leaves the stored context unchanged.
 */
package net.lanretia;

import android.content.Context;

public class AppContext {

    private static Context appContext;

    private AppContext() {
    }

    public static final Context getAppContext() {
        assert appContext != null;
        return appContext;
    }

    public static final void setAppContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
