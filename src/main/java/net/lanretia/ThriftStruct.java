package net.lanretia;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.json.JSONObject;

/**
 * A struct that reads itself from and writes itself to a Thrift protocol or a JSONObject.
 */
public interface ThriftStruct {
    void read(TProtocol iproto) throws TException;

    void write(TProtocol oprot) throws TException;

    void read(JSONObject jsonDoc) throws TException;

    void write(JSONObject jsonDoc) throws TException;
}
