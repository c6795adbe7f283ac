package net.lanretia;

/**
 * Gives the logger for a tag.
 */
public class LoggerFactory {
    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }
}
