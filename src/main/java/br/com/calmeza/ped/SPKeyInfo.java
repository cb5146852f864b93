/*
 * Mutable bean describing one stored key. Getters and setters pass values and array references
 * through unchanged.
 */
package br.com.calmeza.ped;

/**
 * A stored key: index, type (EPedKeyTypeSP value), length, KCV and KSN.
 */
public class SPKeyInfo {
    private byte keyIndexSP;
    /**
     * A raw byte rather than the enum, so callers convert it in both directions.
     */
    private byte keyTypeSP;
    /**
     * A signed short, so it holds lengths only up to 32767.
     */
    private short keyLenSP;
    private byte[] kcvSP;
    /**
     * Starts null, as kcvSP does, until a setter fills it.
     */
    private byte[] ksnSP;

    public byte getKeyIndexSP() {
        return keyIndexSP;
    }

    public void setKeyIndexSP(byte keyIndexSP) {
        this.keyIndexSP = keyIndexSP;
    }

    public byte getKeyTypeSP() {
        return keyTypeSP;
    }

    public void setKeyTypeSP(byte keyTypeSP) {
        this.keyTypeSP = keyTypeSP;
    }

    public short getKeyLenSP() {
        return keyLenSP;
    }

    public void setKeyLenSP(short keyLenSP) {
        this.keyLenSP = keyLenSP;
    }

    public byte[] getKcvSP() {
        return kcvSP;
    }

    public void setKcvSP(byte[] kcvSP) {
        this.kcvSP = kcvSP;
    }

    public byte[] getKsnSP() {
        return ksnSP;
    }

    public void setKsnSP(byte[] ksnSP) {
        this.ksnSP = ksnSP;
    }
}
