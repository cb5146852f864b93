/*
 * Command holder passed to SPIIcc.isoCommandByApduSP. Setters keep the caller's arrays by
 * reference and perform no checks, so lcSP and leSP are not tied to dataInSP's length, and both
 * int fields stay 0 until set.
 */
package br.com.calmeza.icc;

public class SPApduSendInfo{
    private byte[] commandSP;
    private byte[] dataInSP;
    private int lcSP;
    private int leSP;

    public byte[] getCommandSP() {
        return commandSP;
    }

    public void setCommandSP(byte[] commandSP) {
        this.commandSP = commandSP;
    }

    public byte[] getDataInSP() {
        return dataInSP;
    }

    public void setDataInSP(byte[] dataInSP) {
        this.dataInSP = dataInSP;
    }

    public int getLcSP() {
        return lcSP;
    }

    public void setLcSP(int lcSP) {
        this.lcSP = lcSP;
    }

    public int getLeSP() {
        return leSP;
    }

    public void setLeSP(int leSP) {
        this.leSP = leSP;
    }
}
