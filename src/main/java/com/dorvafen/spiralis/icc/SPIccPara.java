/*
 * Holds IC card parameters: an apdu fill byte, its length and a reserved byte array. Getters and
 * setters pass values through without any checks.
 */
package com.dorvafen.spiralis.icc;

/**
 * IC卡参数
 */
public class SPIccPara {
    /**
     * apdu的填充字节
     */
    private byte apdu_format_valSP;
    /**
     * apdu的填充字节的长度
     */
    private byte apdu_format_wSP;
    /**
     * 保留
     */
    private byte[] reservedSP;

    public byte getApdu_format_valSP() {
        return apdu_format_valSP;
    }

    public byte getApdu_format_wSP() {
        return apdu_format_wSP;
    }

    public byte[] getReservedSP() {
        return reservedSP;
    }

    public void setApdu_format_valSP(byte apdu_format_valSP) {
        this.apdu_format_valSP = apdu_format_valSP;
    }

    public void setApdu_format_wSP(byte apdu_format_wSP) {
        this.apdu_format_wSP = apdu_format_wSP;
    }

    /**
     * The array reference is stored as given, so later changes made through the caller's array are
     * visible here.
     */
    public void setReservedSP(byte[] reservedSP) {
        this.reservedSP = reservedSP;
    }
}
