package net.lanretia;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad service's interstitials (the ad service is not rebuilt): a load is asked
 * for and logged, and no interstitial is ever ready.
 */
public class InterstitialAds {
    public static boolean isAdLoaded() {
        return false;
    }

    public static void loadAd(Context context) {
        Log.d("InterstitialAds", "load interstitial");
    }

    public static void showAd(Context context) {
        Log.d("InterstitialAds", "show interstitial");
    }
}
