/*
 * Holds one app entry's icon, label and key. Fields start null and change only through the
 * setters, which do no checks.
 */
package net.lanretia;

import android.graphics.drawable.Drawable;

public class AppItem {
    private Drawable icon;

    private String label;
    private String key;

    public Drawable getIcon() {
        return this.icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The favorite listeners use the label, not the key, to identify the app in FavoriteStore.
     */
    public String getLabel() {
        return this.label;
    }

    public String getKey() {
        return this.key;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
