// Stand-in for the SUNMI pay kernel library (not in the tree): the members the callers use.
package sunmi.paylib.adapter.bean;

public class SPDUKPTResult {

    public byte[] getResultSP() {
        return resultSP;
    }

    public byte[] getKsnSP() {
        return ksnSP;
    }

    private byte[] resultSP;

    public void setResultSP(byte[] resultSP) {
        this.resultSP = resultSP;
    }

    private byte[] ksnSP;

    public void setKsnSP(byte[] ksnSP) {
        this.ksnSP = ksnSP;
    }
}
