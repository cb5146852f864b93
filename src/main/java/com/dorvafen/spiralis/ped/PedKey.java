/*
 * Holds one set of key values as a plain mutable bean, with a getter and a setter per field and no
 * logic of its own. Most keys are kept as strings. After ReadKeyUtil.readKey returns an instance,
 * PinEncryptUtils decodes the TPK and SM4TPK strings with BytesUtil.hexString2Bytes, so those two
 * must hold hex text. The SM2 keys are raw byte arrays, and the RSA material is split into
 * modulus, exponent and their lengths. Nothing is validated or derived, so every field stays null,
 * or 0 for the two int lengths, until a setter fills it.
 */
package com.dorvafen.spiralis.ped;

public class PedKey {

    /**
     * The fields TMK through TIK, TAESK and PPADTPK are opaque strings to this class, and no
     * method here checks their format or length.
     */
    private String TMK;

    private String TAK;

    /**
     * mfsGetOnlinePin reads this field: if it is null, that method returns null instead of
     * encrypting, and any content goes straight into hexString2Bytes.
     */
    private String TPK;

    private String TDK;

    private String TWK;

    private String TLK;

    private String TIK;

    private String TAESK;

    private String PPADTPK;

    private String SM4TAK;

    /**
     * Plays the role of TPK on the SM4 path: mfsGetOnlinePinSM4 decodes it from hex, re-encodes it
     * to hex and passes it to SM4Utils.
     */
    private String SM4TPK;

    private String SM4TMK;

    private String SM4TDK;

    private String macKey;

    private String saltKey; // salt秘钥

    private String rsaPublicKey; // 公钥

    private String rsaPrivateKey;// 私钥

    /**
     * The two length fields are independent of the modulusRSA and exponentRSA strings. Setting one
     * never updates the other, so callers must keep them consistent.
     */
    private int modulusLen; // 模长

    private String modulusRSA;

    private int exponentLen; // 指数长度

    private String exponentRSA;

    private String keyInfoRSA;

    /**
     * Unlike the string keys, these byte-array fields are mutable, and their accessors pass the
     * same array object in and out.
     */
    private byte[] sm2PublickKey;

    private byte[] sm2PrivateKey;

    /**
     * This AES key set mirrors the plain and SM4 names, plus aesTCHDK, which has no plain or SM4
     * counterpart here.
     */
    private String aesTMK;

    private String aesTPK;

    private String aesTAK;

    private String aesTDK;

    private String aesTLK;

    private String aesTIK;

    private String aesTWK;

    private String aesTCHDK;

    public String getTMK() {
        return TMK;
    }

    public void setTMK(String TMK) {
        this.TMK = TMK;
    }

    public String getTAK() {
        return TAK;
    }

    public void setTAK(String TAK) {
        this.TAK = TAK;
    }

    /**
     * Returns the stored string as is; it is null when no TPK was set, and both callers in
     * PinEncryptUtils check for that before decoding.
     */
    public String getTPK() {
        return TPK;
    }

    public void setTPK(String TPK) {
        this.TPK = TPK;
    }

    public String getTDK() {
        return TDK;
    }

    public void setTDK(String TDK) {
        this.TDK = TDK;
    }

    public String getTWK() {
        return TWK;
    }

    public void setTWK(String TWK) {
        this.TWK = TWK;
    }

    public String getTLK() {
        return TLK;
    }

    public void setTLK(String TLK) {
        this.TLK = TLK;
    }

    public String getTIK() {
        return TIK;
    }

    public void setTIK(String TIK) {
        this.TIK = TIK;
    }

    public String getTAESK() {
        return TAESK;
    }

    public void setTAESK(String TAESK) {
        this.TAESK = TAESK;
    }

    public String getPPADTPK() {
        return PPADTPK;
    }

    public void setPPADTPK(String PPADTPK) {
        this.PPADTPK = PPADTPK;
    }

    public String getSM4TAK() {
        return SM4TAK;
    }

    public void setSM4TAK(String SM4TAK) {
        this.SM4TAK = SM4TAK;
    }

    public String getSM4TPK() {
        return SM4TPK;
    }

    public void setSM4TPK(String SM4TPK) {
        this.SM4TPK = SM4TPK;
    }

    public String getSM4TMK() {
        return SM4TMK;
    }

    public void setSM4TMK(String SM4TMK) {
        this.SM4TMK = SM4TMK;
    }

    public String getSM4TDK() {
        return SM4TDK;
    }

    public void setSM4TDK(String SM4TDK) {
        this.SM4TDK = SM4TDK;
    }

    public String getMacKey() {
        return macKey;
    }

    public void setMacKey(String macKey) {
        this.macKey = macKey;
    }

    public String getSaltKey() {
        return saltKey;
    }

    public void setSaltKey(String saltKey) {
        this.saltKey = saltKey;
    }

    public String getRsaPublicKey() {
        return rsaPublicKey;
    }

    public void setRsaPublicKey(String rsaPublicKey) {
        this.rsaPublicKey = rsaPublicKey;
    }

    public String getRsaPrivateKey() {
        return rsaPrivateKey;
    }

    public void setRsaPrivateKey(String rsaPrivateKey) {
        this.rsaPrivateKey = rsaPrivateKey;
    }

    public int getModulusLen() {
        return modulusLen;
    }

    public void setModulusLen(int modulusLen) {
        this.modulusLen = modulusLen;
    }

    public String getModulusRSA() {
        return modulusRSA;
    }

    public void setModulusRSA(String modulusRSA) {
        this.modulusRSA = modulusRSA;
    }

    public int getExponentLen() {
        return exponentLen;
    }

    public void setExponentLen(int exponentLen) {
        this.exponentLen = exponentLen;
    }

    public String getExponentRSA() {
        return exponentRSA;
    }

    public void setExponentRSA(String exponentRSA) {
        this.exponentRSA = exponentRSA;
    }

    public String getKeyInfoRSA() {
        return keyInfoRSA;
    }

    public void setKeyInfoRSA(String keyInfoRSA) {
        this.keyInfoRSA = keyInfoRSA;
    }

    public byte[] getSm2PublickKey() {
        return sm2PublickKey;
    }

    /**
     * Keeps the caller's array reference without copying it, so later writes to that array change
     * the key held here.
     */
    public void setSm2PublickKey(byte[] sm2PublickKey) {
        this.sm2PublickKey = sm2PublickKey;
    }

    public byte[] getSm2PrivateKey() {
        return sm2PrivateKey;
    }

    /**
     * Follows the same reference-keeping rule as the SM2 public key setter.
     */
    public void setSm2PrivateKey(byte[] sm2PrivateKey) {
        this.sm2PrivateKey = sm2PrivateKey;
    }

    public String getAesTMK() {
        return aesTMK;
    }

    public void setAesTMK(String aesTMK) {
        this.aesTMK = aesTMK;
    }

    public String getAesTPK() {
        return aesTPK;
    }

    public void setAesTPK(String aesTPK) {
        this.aesTPK = aesTPK;
    }

    public String getAesTAK() {
        return aesTAK;
    }

    public void setAesTAK(String aesTAK) {
        this.aesTAK = aesTAK;
    }

    public String getAesTDK() {
        return aesTDK;
    }

    public void setAesTDK(String aesTDK) {
        this.aesTDK = aesTDK;
    }

    public String getAesTLK() {
        return aesTLK;
    }

    public void setAesTLK(String aesTLK) {
        this.aesTLK = aesTLK;
    }

    public String getAesTIK() {
        return aesTIK;
    }

    public void setAesTIK(String aesTIK) {
        this.aesTIK = aesTIK;
    }

    public String getAesTWK() {
        return aesTWK;
    }

    public void setAesTWK(String aesTWK) {
        this.aesTWK = aesTWK;
    }

    public String getAesTCHDK() {
        return aesTCHDK;
    }

    public void setAesTCHDK(String aesTCHDK) {
        this.aesTCHDK = aesTCHDK;
    }

}
