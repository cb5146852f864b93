// Stand-in for the SUNMI pay kernel library (not in the tree): the members the callers use.
package sunmi.paylib.adapter.bean;

public class SPRSAKeyInfo {

    public byte[] getKeyInfoSP() {
        return keyInfoSP;
    }

    public int getExponentLenSP() {
        return exponentLenSP;
    }

    public byte[] getExponentSP() {
        return exponentSP;
    }

    public int getModulusLenSP() {
        return modulusLenSP;
    }

    public byte[] getModulusSP() {
        return modulusSP;
    }

    private byte[] keyInfoSP;

    public void setKeyInfoSP(byte[] keyInfoSP) {
        this.keyInfoSP = keyInfoSP;
    }

    private int exponentLenSP;

    public void setExponentLenSP(int exponentLenSP) {
        this.exponentLenSP = exponentLenSP;
    }

    private byte[] exponentSP;

    public void setExponentSP(byte[] exponentSP) {
        this.exponentSP = exponentSP;
    }

    private byte[] modulusSP;

    public void setModulusSP(byte[] modulusSP) {
        this.modulusSP = modulusSP;
    }

    private int modulusLenSP;

    public void setModulusLenSP(int modulusLenSP) {
        this.modulusLenSP = modulusLenSP;
    }
}
