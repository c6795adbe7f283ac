package net.lanretia;

/**
 * String helpers for Params.
 */
public final class StringUtils {
    /**
     * Trims surrounding whitespace; null stays null.
     */
    public static String normalize(String text) {
        return text == null ? null : text.trim();
    }
}
