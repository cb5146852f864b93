// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class QInfo {
    private byte[] q2;

    private byte[] q1;

    public byte[] getQ1() {
        return q1;
    }

    public byte[] getQ2() {
        return q2;
    }
}
