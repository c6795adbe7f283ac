package net.lanretia;

/**
 * A named logger.
 */
public class Logger {
    final String tag;

    Logger(String tag) {
        this.tag = tag;
    }
}
