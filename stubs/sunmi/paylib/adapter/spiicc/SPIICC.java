// Stand-in for the SUNMI pay kernel library (not in the tree): the members the callers use.
package sunmi.paylib.adapter.spiicc;

public class SPIICC {

    public static SPIICC getInstance() { throw new UnsupportedOperationException("getInstance");
    }

    public boolean detectSP(byte p0) { throw new UnsupportedOperationException("detectSP");
    }

    public byte[] isoCommandSP(byte p0, byte[] p1) { throw new UnsupportedOperationException("isoCommandSP");
    }
}
