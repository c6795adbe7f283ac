/*
 * An ad listener that carries a tag. On a load it runs the base handling and then calls
 * Utils.randomUuid; errors only reach the base handler.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.MainActivity;

public class MainLoadCallback extends AdListener<Ad> {
    final MainActivity activity;
    final String tag;

    public MainLoadCallback(MainActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onLoaded(Ad ad) {
        super.onLoaded(ad);
        Utils.randomUuid();
    }

    @Override
    public void onError(Ad ad, int errorCode, String errorMessage, Object extra) {
        super.onError(ad, errorCode, errorMessage, extra);
    }
}
