/*
 * Holds one command APDU for IccImpl.isoCommandByApduSP. The first 4 command bytes form the
 * header, Lc data bytes follow when Lc is above 0, and Le ends the command. Setters store the
 * given arrays directly, so later changes to those arrays show here.
 */
package com.dorvafen.spiralis.icc;

public class SPApduSendInfo {

    //APDU
    private byte[] commandSP;  // 命令码

    private int lcSP; // 输入数据长度

    private byte[] dataInSP; // 数据区

    private int leSP; // 期望输出数据长度

    public byte[] getCommandSP() {
        return commandSP;
    }

    public byte[] getDataInSP() {
        return dataInSP;
    }

    public int getLcSP() {
        return lcSP;
    }

    public int getLeSP() {
        return leSP;
    }

    public void setCommandSP(byte[] commandSP) {
        this.commandSP = commandSP;
    }

    public void setDataInSP(byte[] dataInSP) {
        this.dataInSP = dataInSP;
    }

    public void setLcSP(int lcSP) {
        this.lcSP = lcSP;
    }

    public void setLeSP(int leSP) {
        this.leSP = leSP;
    }
}
