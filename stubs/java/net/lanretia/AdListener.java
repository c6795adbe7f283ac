package net.lanretia;

/**
 * Stand-in for the ad service's listener (the ad service is not rebuilt): every callback is empty
 * until a subclass overrides it.
 */
public class AdListener<T> {
    public void onLoaded(T ad) {
    }

    public void onError(T ad, int errorCode, String errorMessage, Object extra) {
    }

    public void onDismissed(T ad) {
    }
}
