package net.lanretia;

/**
 * The one exception of the struct codec; it wraps the error that caused it.
 */
public class hgm extends Exception {
    public hgm(Throwable cause) {
        super(cause);
    }

    public hgm(String message) {
        super(message);
    }
}
