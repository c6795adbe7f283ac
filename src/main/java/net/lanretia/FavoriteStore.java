package net.lanretia;

/**
 * Apps whose notifications blink the flash, keyed by app label, one flag per label in the shared
 * preferences file.
 */
public class FavoriteStore {
    private static final String KEY_PREFIX = "favorite_";
    private static FavoriteStore instance = null;

    private FavoriteStore() {
    }

    public static FavoriteStore getInstance() {
        if (instance == null) {
            instance = new FavoriteStore();
        }

        return instance;
    }

    public boolean isFavorite(String label) {
        return PrefsHelper.getBoolean2(KEY_PREFIX + label, false);
    }

    public void addFavorite(String label) {
        PrefsHelper.putBoolean2(KEY_PREFIX + label, true);
    }

    public void removeFavorite(String label) {
        PrefsHelper.putBoolean2(KEY_PREFIX + label, false);
    }
}
