package com.dorvafen.spiralis.ped;

/**
 * Read-only key description; there are no setters, so values come only from whoever builds the
 * object.
 */
public class SPKeyInfo {
    public byte getKeyIndexSP() {
        return keyIndexSP;
    }

    private byte keyIndexSP;    //!< [I/O]   - 密钥索引

    public byte getKeyTypeSP() {
        return keyTypeSP;
    }

    /**
     * Stored as a raw byte, so it is not checked against the EPedKeyTypeSP values here.
     */
    private byte keyTypeSP;    //!< [out]   - 密钥类型, 参见 EPedKeyTypeSP

    public byte[] getKcvSP() {
        return kcvSP;
    }

    private byte[] kcvSP;        //!< [I/O]   - KCV校验值

    public byte[] getKsnSP() {
        return ksnSP;
    }

    private byte[] ksnSP;        //!< [I/O]   - KSN

    public short getKeyLenSP() {
        return keyLenSP;
    }

    /**
     * A short, so lengths above 32767 cannot be held.
     */
    private short keyLenSP;    //!< [out]   - 密钥长度
}
