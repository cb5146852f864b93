// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class DUKPTResult {
    public DUKPTResult(byte[] result, byte[] ksn) {
        this.result = result;
        this.ksn = ksn;
    }

    private byte[] ksn;

    private byte[] result;

    public byte[] getResult() {
        return result;
    }

    public byte[] getKsn() {
        return ksn;
    }
}
