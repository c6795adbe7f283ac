/*
 * On any broadcast, asks the bound MainActivity to refresh its flash state. The intent and context
 * are not examined.
 */
package net.lanretia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrinor.flashlight.activity.MainActivity;

public class ScreenReceiver extends BroadcastReceiver {
    final MainActivity activity;

    private ScreenReceiver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The access argument is unused; this public constructor only forwards to the private one.
     */
    public ScreenReceiver(MainActivity activity, MainActivityAccess access) {
        this(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        MainActivity.refreshFlashState(this.activity, 6456);
    }
}
