/*
 * Carries data recovered by an RSA calculation together with a separate key-info array, both
 * stored by reference.
 */
package sunmi.paylib.adapter.bean;

import sunmi.paylib.adapter.utils.ByteUtil;

/**
 * RSA Calculation of Recovery Related Information
 */
public class SPRSARecoverInfo {

    private static final String TAG = SPRSARecoverInfo.class.getSimpleName();

    /**
     * Recovered Data Set
     */
    private byte[] dataSP;

    /**
     * Recovered Data Set------ICC Random Number
     */
    private byte[] keyInfoSP;

    public byte[] getDataSP() {
        return dataSP;
    }

    public void setDataSP(byte[] dataSP) {
        this.dataSP = dataSP;
    }

    /**
     * The getter and setter use the name KeyInfoS while the field is keyInfoSP; both reach the
     * same array.
     */
    public byte[] getKeyInfoS() {
        return keyInfoSP;
    }

    public void setKeyInfoS(byte[] keyInfoSP) {
        this.keyInfoSP = keyInfoSP;
    }

    /**
     * Shows both arrays as hex strings through ByteUtil, unlike the decimal listing in
     * SPRSAPinKey.
     */
    @Override
    public String toString() {
        return "SPRSARecoverInfo{" +
                "dataSP=" + ByteUtil.bytes2HexStr(dataSP) +
                ", keyInfoS=" + ByteUtil.bytes2HexStr(keyInfoSP) +
                '}';
    }
}
