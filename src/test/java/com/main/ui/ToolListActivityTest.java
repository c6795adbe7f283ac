/*
 * Robolectric tests of the tool list screen, checked through its log output and the intents it
 * starts. One test lays out the list and checks its two rows. It then taps the second row to see
 * MainActivity started in that row's launch mode, and taps back. The other test pauses the screen
 * with and without an active network and checks whether an interstitial load is logged.
 */
package com.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.activity.MainActivity;

import net.lanretia.PrefKeys;
import net.lanretia.TrackingKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ToolListActivityTest {

    /**
     * Scans the captured log entries of one tag for an exact message match, so a test can see
     * which events and ad loads ran.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listsToolsAndOpensMainInTheirModeAndBackFinishes() {
        ToolListActivity activity = Robolectric.buildActivity(ToolListActivity.class).setup().get();
        assertTrue(logged("EventTracker", TrackingKeys.EVENT_OPEN_LIST));

        RecyclerView list = activity.findViewById(R.id.sdk_tool_recycler);
        // Measuring and laying out the list at 480 by 800 pixels makes the RecyclerView create its
        // row views, so getChildCount and getChildAt can see them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("Flashlight", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Screen light", ((TextView) list.getChildAt(1)).getText().toString());
        // Taps the second row; its launch mode, read back through the nested bundle, should be 1.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getBundleExtra(PrefKeys.EXTRA_BUNDLE).getInt(PrefKeys.EXTRA_LAUNCH_MODE));

        activity.findViewById(R.id.sdk_tool_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingPreloadsInterstitialOnlyWhenConnected() {
        ActivityController<ToolListActivity> online = Robolectric.buildActivity(ToolListActivity.class).setup();
        // Pausing with the default network in place should log an interstitial load.
        online.pause();
        assertTrue(logged("InterstitialAds", "load interstitial"));

        // Clears the earlier logs so the second screen's checks see only its own entries.
        ShadowLog.clear();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, pausing a new screen must skip the load and log the offline
        // leave event instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(ToolListActivity.class).setup().pause();
        assertFalse(logged("InterstitialAds", "load interstitial"));
        assertTrue(logged("EventTracker", TrackingKeys.EVENT_LEAVE_DEFAULT));
    }
}
