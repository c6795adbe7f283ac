/*
 * Builds lists of user-installed apps as AppItem entries, each with icon, label and package name,
 * split by a fixed whitelist of package names. Both public methods fetch the whitelist and the
 * non-system packages again on each call, so results reflect what is installed at call time.
 * getWhitelistedApps keeps the matches and getOtherApps keeps the rest. Since the whitelist has no
 * duplicates, together they cover every non-system package exactly once.
 */
package net.lanretia;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class AppScanner {

    /**
     * The outer loop runs over the whitelist, so results come in whitelist order rather than
     * install order. A whitelisted package that is not installed, or is a system app, adds
     * nothing.
     */
    public static ArrayList<AppItem> getWhitelistedApps() {
        PackageManager pm = AppContext.getAppContext().getPackageManager();
        ArrayList<AppItem> apps = new ArrayList<AppItem>();
        ArrayList<String> whitelist = getWhitelistPackageNames();
        List<PackageInfo> packages = getUserInstalledPackages(AppContext.getAppContext());

        for (int j = 0; j < whitelist.size(); j++) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo p = packages.get(i);
                if (p.packageName.equals(whitelist.get(j))) {
                    AppItem newInfo = new AppItem();
                    newInfo.setIcon(pm.getApplicationIcon(p.applicationInfo));
                    newInfo.setLabel(pm.getApplicationLabel(p.applicationInfo).toString());
                    newInfo.setKey(p.applicationInfo.packageName);
                    apps.add(newInfo);
                }
            }
        }
        return apps;
    }

    /**
     * Returns the installed packages whose ApplicationInfo lacks FLAG_SYSTEM. The query uses flags
     * 0, so no extra package detail is loaded.
     */
    private static List<PackageInfo> getUserInstalledPackages(Context context) {
        final PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = new ArrayList<PackageInfo>();
        List<PackageInfo> installed = pm.getInstalledPackages(0);
        for (int i = 0; i < installed.size(); i++) {
            PackageInfo p = installed.get(i);
            // The mask keeps one bit, so the result is either 0, and the package is kept, or the
            // positive flag value, and it is dropped.
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                packages.add(p);
            }
        }
        return packages;
    }

    public static ArrayList<AppItem> getOtherApps() {
        PackageManager pm = AppContext.getAppContext().getPackageManager();
        ArrayList<AppItem> apps = new ArrayList<AppItem>();
        ArrayList<String> whitelist = getWhitelistPackageNames();
        List<PackageInfo> packages = getUserInstalledPackages(AppContext.getAppContext());

        for (int i = 0; i < packages.size(); i++) {
            PackageInfo p = packages.get(i);
            String id = p.packageName;
            boolean contains = false;
            // Scans the whole whitelist without stopping at a match; with eighteen entries this is
            // a short linear check per package.
            for (int j = 0; j < whitelist.size(); j++) {
                if (id.equals(whitelist.get(j))) {
                    contains = true;
                }
            }

            if (!contains) {
                AppItem newInfo = new AppItem();
                newInfo.setIcon(pm.getApplicationIcon(p.applicationInfo));
                newInfo.setLabel(pm.getApplicationLabel(p.applicationInfo).toString());
                newInfo.setKey(p.applicationInfo.packageName);
                apps.add(newInfo);
            }
        }
        return apps;
    }

    /**
     * A fresh list of eighteen package names on each call. The order here sets the order of
     * getWhitelistedApps results.
     */
    private static ArrayList<String> getWhitelistPackageNames() {
        ArrayList<String> whitelist = new ArrayList<String>();
        whitelist.add("com.whatsapp");
        whitelist.add("com.tencent.mm");
        whitelist.add("hk.alipay.wallet");
        whitelist.add("com.facebook.orca");
        whitelist.add("com.taobao.taobao");
        whitelist.add("com.facebook.katana");
        whitelist.add("com.instagram.android");
        whitelist.add("jp.naver.line.android");
        whitelist.add("com.facebook.lite");
        whitelist.add("com.eg.android.AlipayGphone");
        // IMO
        whitelist.add("com.imo.android.imoim");
        whitelist.add("com.tencent.mobileqqi");
        whitelist.add("com.snapchat.android");
        whitelist.add("com.contextlogic.wish");
        whitelist.add("com.netflix.mediaclient");
        whitelist.add("com.google.android.youtube");
        whitelist.add("com.tinder");
        whitelist.add("com.tumblr");
        return whitelist;
    }
}
