package net.lanretia;

/**
 * The protocol a struct is read from and written to; the caller hands in an implementation.
 */
public abstract class hgz {
    /** Begins reading a struct. */
    public abstract void u() throws hgm;

    /** Reads the next field's descriptor; type code 0 ends the struct. */
    public abstract hgr l() throws hgm;

    /** Ends reading a field. */
    public abstract void z() throws hgm;

    /** Ends reading a struct. */
    public abstract void c() throws hgm;

    /** Reads a string (type code 11). */
    public abstract String h() throws hgm;

    /** Reads an int (type code 8). */
    public abstract int e() throws hgm;

    /** Begins writing a struct. */
    public abstract void b(hhd struct) throws hgm;

    /** Begins writing a field. */
    public abstract void b(hgr field) throws hgm;

    /** Ends writing a field. */
    public abstract void n() throws hgm;

    /** Writes the end-of-fields marker. */
    public abstract void i() throws hgm;

    /** Ends writing a struct. */
    public abstract void b() throws hgm;

    /** Writes a string. */
    public abstract void b(String value) throws hgm;

    /** Writes an int. */
    public abstract void b(int value) throws hgm;
}
