package net.lanretia;

/**
 * Skips values that a struct does not read.
 */
public class hhb {
    /**
     * Reads and drops one value of the given type code: a string (11), an int (8) or a whole struct
     * (12). Other types have no read on the protocol and raise hgm.
     */
    public static void b(hgz iproto, byte type) throws hgm {
        switch (type) {
            case 8:
                iproto.e();
                break;
            case 11:
                iproto.h();
                break;
            case 12:
                iproto.u();
                for (hgr field = iproto.l(); field.n != 0; field = iproto.l()) {
                    b(iproto, field.n);
                    iproto.z();
                }
                iproto.c();
                break;
            default:
                throw new hgm("cannot skip type " + type);
        }
    }
}
