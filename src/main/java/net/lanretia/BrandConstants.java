package net.lanretia;

/**
 * Phone brands that have their own auto-start screen, and the extra keys under which those
 * screens look for the package name.
 */
public class BrandConstants {
    public static final String BRAND_XIAOMI = "xiaomi";
    public static final String BRAND_HUAWEI = "huawei";
    public static final String PACKAGE_KEY = "package";
    public static final String PKGNAME_KEY = "extra_pkgname";
    public static final String EXTRA_PACKAGE_KEY = "extra_package";
}
