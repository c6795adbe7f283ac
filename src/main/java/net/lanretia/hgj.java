package net.lanretia;

import org.json.JSONObject;

/**
 * A struct that reads itself (b) from and writes itself (n) to a protocol or a JSONObject.
 */
public interface hgj {
    void b(hgz iproto) throws hgm;

    void n(hgz oprot) throws hgm;

    void b(JSONObject jsonDoc) throws hgm;

    void n(JSONObject jsonDoc) throws hgm;
}
