// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class ApduSendInfo {

    private byte[] command;

    public void setCommand(byte[] command) {
        this.command = command;
    }

    private byte[] dataIn;

    public void setDataIn(byte[] dataIn) {
        this.dataIn = dataIn;
    }

    private int lc;

    public void setLc(int lc) {
        this.lc = lc;
    }

    private int le;

    public void setLe(int le) {
        this.le = le;
    }
}
