package net.lanretia;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service (the ad service is not rebuilt). It has no ad to give: every
 * request is answered "no fill" through onError, posted on the main thread.
 */
public class AdManager {
    public static final int ERROR_NO_FILL = 3;
    private static AdManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AdManager getInstance(Context context) {
        return getInstance();
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void attach(Activity activity) {
        Log.d("AdManager", "attach " + activity.getClass().getSimpleName());
    }

    public void request(Activity activity, AdRequest request, AdListener<Ad> listener) {
        answer(request.slot, listener);
    }

    public void loadAd(String slot, ViewGroup container, String placement, AdListener<Ad> listener,
            boolean preload) {
        answer(slot, listener);
    }

    private void answer(String slot, final AdListener<Ad> listener) {
        Log.d("AdManager", "request " + slot);
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, ERROR_NO_FILL, "no fill", null);
            }
        });
    }
}
