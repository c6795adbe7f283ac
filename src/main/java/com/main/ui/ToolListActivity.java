/*
 * Shows a vertical list of tool items from ToolRepository in a RecyclerView, logs usage events and
 * requests two ad slots. onCreate sets the layout, logs the open event and the current mode, then
 * calls initViews to wire the list, the loader and the back button, and then initTracking to
 * request a banner slot with a listener and a native slot placed into the container view. onPause
 * and onDestroy run the same branch: with network and a ready AppState they load an interstitial
 * if none is loaded, otherwise they log a leave event. onResume shows an interstitial that is
 * already loaded.
 */
package com.main.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import net.lanretia.AdManager;
import net.lanretia.AppState;
import net.lanretia.BaseTransparentActivity;
import net.lanretia.DeviceUtils;
import net.lanretia.EventTracker;
import net.lanretia.InterstitialAds;
import net.lanretia.ModeHelper;
import net.lanretia.PermissionManager;
import net.lanretia.ToolAdListener;
import net.lanretia.ToolAdapter;
import net.lanretia.ToolBackClickListener;
import net.lanretia.ToolConstants;
import net.lanretia.ToolIds;
import net.lanretia.ToolItem;
import net.lanretia.ToolLoader;
import net.lanretia.ToolRepository;
import net.lanretia.TrackingKeys;

public class ToolListActivity extends BaseTransparentActivity {

    private RecyclerView recyclerView;
    private List<ToolItem> items;
    private ToolAdapter adapter;
    private ToolLoader loader;
    private ViewGroup container;

    /**
     * Returns null until initViews has run from onCreate, because the loader is created there.
     */
    public static ToolLoader getLoader(ToolListActivity activity) {
        return activity.loader;
    }

    @Override
    public void onBackPressed() {
        // Back press finishes the activity directly instead of going through the superclass
        // handling.
        finish();
    }

    private void initViews() {
        recyclerView = findViewById(ToolIds.RECYCLER_ID);
        container = findViewById(ToolIds.CONTAINER_ID);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ToolAdapter(this);
        recyclerView.setAdapter(adapter);

        // Items are read through the repository singleton with the application context, kept in
        // items and then handed to the adapter.
        items = ToolRepository.getInstance().loadTools(getApplicationContext());
        adapter.setItems(items);
        // The loader is created after the adapter has its items, so getLoader returns null before
        // this line runs.
        loader = new ToolLoader(this);

        findViewById(ToolIds.BUTTON_ID).setOnClickListener(new ToolBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ToolConstants.LAYOUT_ID);

        EventTracker.logEvent(TrackingKeys.EVENT_OPEN_LIST);
        // getMode may be called twice; only the values 1 and 0 log a mode event, and any other
        // value logs nothing.
        if (ModeHelper.getMode(getApplicationContext()) == 1) {
            EventTracker.logEvent(TrackingKeys.EVENT_MODE, "1");
        } else if (ModeHelper.getMode(getApplicationContext()) == 0) {
            EventTracker.logEvent(TrackingKeys.EVENT_MODE, "0");
        }

        // initViews must run before initTracking, because the native ad request passes container,
        // which initViews looks up.
        initViews();
        initTracking();
    }

    private void initTracking() {
        // The enter-tools event is logged only when the permission manager grants the banner slot
        // key; both ad requests below run either way.
        if (PermissionManager.getInstance(this).hasPermission(TrackingKeys.ADS_BANNER_SLOT)) {
            EventTracker.logEvent(TrackingKeys.EVENT_ENTER_TOOLS);
        }
        // The banner request passes no container and a ToolAdListener bound to this activity,
        // while the native request passes container and no listener.
        AdManager.getInstance().loadAd(TrackingKeys.ADS_BANNER_SLOT, null,
            ToolConstants.AD_PLACEMENT, new ToolAdListener(this), true);
        AdManager.getInstance().loadAd(TrackingKeys.ADS_NATIVE_SLOT, container,
            ToolConstants.AD_PLACEMENT, null, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // There are three outcomes: no network logs the default leave event, network without a
        // ready AppState logs the hidden leave event, and a ready AppState loads an interstitial
        // if none is loaded, otherwise logs the visible leave event.
        if (DeviceUtils.isNetworkAvailable()) {
            if (AppState.getInstance().isReady()) {
                if (!InterstitialAds.isAdLoaded()) {
                    InterstitialAds.loadAd(getApplicationContext());
                } else {
                    EventTracker.logEvent(TrackingKeys.EVENT_LEAVE_VISIBLE);
                }
            } else {
                EventTracker.logEvent(TrackingKeys.EVENT_LEAVE_HIDDEN);
            }
        } else {
            EventTracker.logEvent(TrackingKeys.EVENT_LEAVE_DEFAULT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same branch as onDestroy, so leaving through a pause and then a destroy can run it
        // twice.
        if (DeviceUtils.isNetworkAvailable()) {
            if (AppState.getInstance().isReady()) {
                if (!InterstitialAds.isAdLoaded()) {
                    InterstitialAds.loadAd(getApplicationContext());
                } else {
                    EventTracker.logEvent(TrackingKeys.EVENT_LEAVE_VISIBLE);
                }
            } else {
                EventTracker.logEvent(TrackingKeys.EVENT_LEAVE_HIDDEN);
            }
        } else {
            EventTracker.logEvent(TrackingKeys.EVENT_LEAVE_DEFAULT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only shows an interstitial that an earlier pause or destroy has already loaded; nothing
        // is requested here.
        if (InterstitialAds.isAdLoaded()) {
            InterstitialAds.showAd(getApplicationContext());
        }
    }
}
