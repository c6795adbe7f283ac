package net.lanretia;

import android.content.Context;

/**
 * Stand-in for the ad service's request builder (the ad service is not rebuilt).
 */
public class AdRequestBuilder {
    private final String slot;

    public AdRequestBuilder(Context context, String slot) {
        this.slot = slot;
    }

    public AdRequest build() {
        return new AdRequest(slot);
    }
}
