/*
 * String constants shared by the promo overlay code: a log tag, two intent extra keys, three
 * action suffixes and an ad label.
 */
package net.lanretia;

/**
 * Keys, action suffixes and texts of the promo overlay.
 */
public class StringConstants {
    public static final String LOG_TAG = "PromoOverlay";
    public static final String EXTRA_PAYLOAD_KEY = "promo_payload";
    public static final String EXTRA_SOURCE_KEY = "promo_source";
    public static final String ACTION_SUFFIX_SHOW = ".action.PROMO_SHOW";
    public static final String ACTION_SUFFIX_CLOSE = ".action.PROMO_CLOSE";
    public static final String ACTION_SUFFIX_DISMISS = ".action.PROMO_DISMISS";
    public static final String AD_LABEL = "AD";
}
