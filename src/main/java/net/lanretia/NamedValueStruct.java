package net.lanretia;

import net.lanretia.hgj;
import net.lanretia.hgm;
import net.lanretia.hgr;
import net.lanretia.hgz;
import net.lanretia.hhb;
import net.lanretia.hhd;

import org.json.JSONObject;

/**
 * A struct with a string name at field id 1 (type code 11) and an int value at field id 2 (type
 * code 8). It can be read from and written to both a protocol object and a JSONObject.
 */
public class NamedValueStruct implements hgj {
    private static final hhd STRUCT_DESC = new hhd("");
    public static final hgr NAME_FIELD = new hgr("5EA9ECF88922D37C7E4EE5E80E92459B", (byte) 11, (short) 1, FieldMetadata.defaults());
    public static final hgr VALUE_FIELD = new hgr("5D1AFE563017024FD1ACAECA729E509E", (byte) 8, (short) 2, FieldMetadata.defaults());

    // Fields
    private String name;
    /**
     * The value field has no null state, so flags[0] records whether a value was ever set.
     */
    private int value;

    /**
     * Holds one slot, which tracks whether the value field is set.
     */
    private boolean[] flags;

    public String getName() {
        return this.name;
    }

    public NamedValueStruct() {
        flags = new boolean[1];
    }

    /**
     * A value passed here counts as set, even when it is 0.
     */
    public NamedValueStruct(String name, int value) {
        this();
        this.name = name;
        this.value = value;
        setFlag(true);
    }

    // Reads fields until the stop marker, skipping unknown or mistyped ones
    @Override
    public void b(hgz iproto) throws hgm {
        iproto.u();
        while (true) {
            hgr schemeField = iproto.l();
            // Type code 0 ends the field list. Validation runs only after the end is reached.
            if (schemeField.n == 0) {
                iproto.c();
                validate();
                return;
            }
            switch (schemeField.i) {
                case 1:
                    // The name is read only when the type code matches the declared 11.
                    if (schemeField.n == 11) {
                        this.name = iproto.h();
                        break;
                    }
                    hhb.b(iproto, schemeField.n);
                    break;
                case 2:
                    // The value is read only when the type code matches the declared 8, and only
                    // then is it marked set.
                    if (schemeField.n == 8) {
                        this.value = iproto.e();
                        setFlag(true);

                        break;
                    }
                    hhb.b(iproto, schemeField.n);
                    break;
                default:
                    hhb.b(iproto, schemeField.n);
                    break;
            }
            // Runs after every field, whether it was read or skipped.
            iproto.z();
        }

    }

    @Override
    public void b(JSONObject jsonDoc) throws hgm {
        validate();
        try {

            // Keys that are absent leave the current fields as they are.
            if (jsonDoc.has(NAME_FIELD.b())) {
                this.name = jsonDoc.optString(NAME_FIELD.b());
            }
            if (jsonDoc.has(VALUE_FIELD.b())) {
                // optInt yields 0 for a non-numeric entry, and that 0 is still marked as set.
                this.value = jsonDoc.optInt(VALUE_FIELD.b());
                setFlag(true);
            }

        } catch (Exception e) {
            // Any JSON error is wrapped in hgm, so callers handle a single exception type.
            throw new hgm(e);
        }
    }

    public void setFlag(boolean flag) {
        this.flags[0] = flag;
    }

    public boolean isEqualTo(NamedValueStruct that) {
        if (that == null)
            return false;
        // Names match when both are null or both are equal. One null and one non-null never match.
        // The set flag on the value is not compared; only the int itself is.
        if ((this.isNameSet() || that.isNameSet()) && (!this.isNameSet() || !that.isNameSet() || !this.name.equals(that.name)))
            return false;
        return this.value == that.value;
    }

    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof NamedValueStruct)
            return this.isEqualTo((NamedValueStruct) _that);
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int getValue() {
        return this.value;
    }

    public void validate() {
    }

    @Override
    public void n(hgz oprot) throws hgm {
        validate();
        oprot.b(STRUCT_DESC);
        // A null name is left out entirely. The value is always written, even when it was never
        // set.
        if (this.name != null) {
            oprot.b(NAME_FIELD);
            oprot.b(this.name);
            oprot.n();
        }
        oprot.b(VALUE_FIELD);
        oprot.b(this.value);
        oprot.n();
        oprot.i();
        oprot.b();
    }

    @Override
    public void n(JSONObject jsonDoc) throws hgm {
        validate();
        try {

            if (this.name != null) {
                String nameText = this.name;
                jsonDoc.put(NAME_FIELD.b(), nameText);
            }
            // Boxed so that put stores an Integer entry.
            Integer boxedValue = this.value;
            jsonDoc.put(VALUE_FIELD.b(), boxedValue);

        } catch (Exception e) {
            throw new hgm(e);
        }
    }

    /**
     * Name presence is tracked by null, not by the flags array.
     */
    public boolean isNameSet() {
        return this.name != null;
    }

}
