package net.lanretia;

/**
 * Phone brands that have their own auto-start screen, and the extra keys under which those
 * screens look for the package name.
 */
public class BrandConstants {
    public static final String VENDOR_BRAND_A = "xiaomi";
    public static final String VENDOR_BRAND_B = "huawei";
    public static final String EXTRA_PKG_KEY_1 = "package";
    public static final String EXTRA_PKG_KEY_2 = "extra_pkgname";
    public static final String EXTRA_PKG_KEY_3 = "extra_package";
}
