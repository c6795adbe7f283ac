package net.lanretia;

/**
 * A field descriptor: name, type code n (0 marks the end of a struct's fields) and field id i.
 */
public class hgr {
    private final String name;
    public final byte n;
    public final short i;

    public hgr(String name, byte type, short id, FieldMetadata metadata) {
        this.name = name;
        this.n = type;
        this.i = id;
    }

    public String b() {
        return name;
    }
}
