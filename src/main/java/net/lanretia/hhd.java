package net.lanretia;

/**
 * A struct descriptor, written before a struct's fields.
 */
public class hhd {
    public hhd(String name) {
    }
}
