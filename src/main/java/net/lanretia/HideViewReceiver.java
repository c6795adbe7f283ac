/*
 * Binds a broadcast receiver to one MainActivity. Any intent, whatever its action, sets that
 * activity's cover layout to GONE.
 */
package net.lanretia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melrinor.flashlight.activity.MainActivity;

/**
 * Hides the cover layout whenever a broadcast arrives.
 */
public class HideViewReceiver extends BroadcastReceiver {
    final MainActivity activity;

    private HideViewReceiver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The access argument is ignored; this public constructor only forwards to the private one.
     */
    public HideViewReceiver(MainActivity activity, MainActivityAccess access) {
        this(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The null check skips the hide when the activity has no cover layout, instead of
        // throwing.
        if (MainActivity.getCoverLayout(this.activity) != null) {

            MainActivity.getCoverLayout(this.activity).setVisibility(View.GONE);
        }

    }
}
