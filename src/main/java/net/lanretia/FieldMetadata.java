package net.lanretia;

/**
 * Options of a field descriptor; the struct fields use the defaults (none).
 */
public final class FieldMetadata {
    private static final FieldMetadata DEFAULTS = new FieldMetadata();

    public static FieldMetadata defaults() {
        return DEFAULTS;
    }
}
