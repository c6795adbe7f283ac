package net.lanretia;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists user-installed apps, split into a fixed set of package names and everything else.
 */
public class AppScanner {

    /**
     * Output follows the order of the package name list, not install order, and names that are not
     * installed are skipped. Each name yields at most one entry.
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
     * Keeps only packages without the system flag; updated system apps keep that flag, so they are
     * excluded too.
     */
    private static List<PackageInfo> getUserInstalledPackages(Context context) {
        final PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = new ArrayList<PackageInfo>();
        List<PackageInfo> installed = pm.getInstalledPackages(0);
        for (int i = 0; i < installed.size(); i++) {
            PackageInfo p = installed.get(i);
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                packages.add(p);
            }
        }
        return packages;
    }

    /**
     * The complement of getWhitelistedApps over the same user-installed set, in install-list
     * order. Together the two lists cover each user-installed package exactly once.
     */
    public static ArrayList<AppItem> getOtherApps() {
        PackageManager pm = AppContext.getAppContext().getPackageManager();
        ArrayList<AppItem> apps = new ArrayList<AppItem>();
        ArrayList<String> whitelist = getWhitelistPackageNames();
        List<PackageInfo> packages = getUserInstalledPackages(AppContext.getAppContext());

        for (int i = 0; i < packages.size(); i++) {
            PackageInfo p = packages.get(i);
            String id = p.packageName;
            boolean contains = false;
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
     * Built fresh on each call. Matching is exact and case-sensitive, so entries must be full
     * package names, and a duplicate here gives a duplicate entry in getWhitelistedApps.
     */
    private static ArrayList<String> getWhitelistPackageNames() {
        ArrayList<String> whitelist = new ArrayList<String>();


        String id1 = "com.whatsapp";

        whitelist.add(id1);

        String id2 = "com.tencent.mm";

        whitelist.add(id2);

        String id5 = "hk.alipay.wallet";

        whitelist.add(id5);

        String id6 = "com.facebook.orca";

        whitelist.add(id6);

        String id7 = "com.taobao.taobao";

        whitelist.add(id7);

        String id8 = "com.facebook.katana";

        whitelist.add(id8);

        String id9 = "com.instagram.android";

        whitelist.add(id9);

        String id10 = "jp.naver.line.android";

        whitelist.add(id10);

        String id11 = "com.facebook.lite";

        whitelist.add(id11);

        String id16 = "com.eg.android.AlipayGphone";

        whitelist.add(id16);

        // IMO
        String id17 = "com.imo.android.imoim";

        whitelist.add(id17);

        String id18 = "com.tencent.mobileqqi";

        whitelist.add(id18);

        String id19 = "com.snapchat.android";

        whitelist.add(id19);

        String id20 = "com.contextlogic.wish";

        whitelist.add(id20);

        String id21 = "com.netflix.mediaclient";

        whitelist.add(id21);

        String id22 = "com.google.android.youtube";

        whitelist.add(id22);

        String id23 = "com.tinder";

        whitelist.add(id23);

        String id24 = "com.tumblr";

        whitelist.add(id24);



        return whitelist;
    }
}
