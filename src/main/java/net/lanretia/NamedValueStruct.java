package net.lanretia;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.json.JSONObject;

/**
 * A Thrift struct with a string name at field id 1 and an int value at field id 2. It can be read
 * from and written to both a Thrift protocol and a JSONObject.
 */
public class NamedValueStruct implements ThriftStruct {
    private static final TStruct STRUCT_DESC = new TStruct("");
    public static final TField NAME_FIELD = new TField("5EA9ECF88922D37C7E4EE5E80E92459B", TType.STRING, (short) 1);
    public static final TField VALUE_FIELD = new TField("5D1AFE563017024FD1ACAECA729E509E", TType.I32, (short) 2);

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
    public void read(TProtocol iproto) throws TException {
        iproto.readStructBegin();
        while (true) {
            TField schemeField = iproto.readFieldBegin();
            // TType.STOP ends the field list. Validation runs only after the end is reached.
            if (schemeField.type == TType.STOP) {
                iproto.readStructEnd();
                validate();
                return;
            }
            switch (schemeField.id) {
                case 1:
                    // The name is read only when the type matches the declared STRING.
                    if (schemeField.type == TType.STRING) {
                        this.name = iproto.readString();
                        break;
                    }
                    TProtocolUtil.skip(iproto, schemeField.type);
                    break;
                case 2:
                    // The value is read only when the type matches the declared I32, and only
                    // then is it marked set.
                    if (schemeField.type == TType.I32) {
                        this.value = iproto.readI32();
                        setFlag(true);

                        break;
                    }
                    TProtocolUtil.skip(iproto, schemeField.type);
                    break;
                default:
                    TProtocolUtil.skip(iproto, schemeField.type);
                    break;
            }
            // Runs after every field, whether it was read or skipped.
            iproto.readFieldEnd();
        }

    }

    @Override
    public void read(JSONObject jsonDoc) throws TException {
        validate();
        try {

            // Keys that are absent leave the current fields as they are.
            if (jsonDoc.has(NAME_FIELD.name)) {
                this.name = jsonDoc.optString(NAME_FIELD.name);
            }
            if (jsonDoc.has(VALUE_FIELD.name)) {
                // optInt yields 0 for a non-numeric entry, and that 0 is still marked as set.
                this.value = jsonDoc.optInt(VALUE_FIELD.name);
                setFlag(true);
            }

        } catch (Exception e) {
            // Any JSON error is wrapped in TException, so callers handle a single exception type.
            throw new TException(e);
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
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // A null name is left out entirely. The value is always written, even when it was never
        // set.
        if (this.name != null) {
            oprot.writeFieldBegin(NAME_FIELD);
            oprot.writeString(this.name);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(VALUE_FIELD);
        oprot.writeI32(this.value);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void write(JSONObject jsonDoc) throws TException {
        validate();
        try {

            if (this.name != null) {
                jsonDoc.put(NAME_FIELD.name, this.name);
            }
            jsonDoc.put(VALUE_FIELD.name, this.value);

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * Name presence is tracked by null, not by the flags array.
     */
    public boolean isNameSet() {
        return this.name != null;
    }

}
