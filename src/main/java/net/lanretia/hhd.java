package net.lanretia;

/**
 * A struct descriptor, written before a struct's fields.
 */
public class hhd {
    public final String name;

    public hhd(String name) {
        this.name = name;
    }
}
