/*
 * Serializes a pinpad algorithm request into one byte array. The array starts with a five-byte
 * header: key type, key index, base algorithm, and a two-byte extended algorithm. Optional extend
 * data and optional payload data follow the header. The setters fill the fields, and
 * getPinPadAlgParamData lays them out.
 */
package com.obtatec.cloudpos.aidl.pinpad;

import java.nio.charset.StandardCharsets;

public class PinPadAlgParam {
    private int keyType;
    private int keyIndex;
    private int algBaseType;
    private int algExtendType;
    private byte[] extendData;
    private byte[] data;

    public PinPadAlgParam(int keyType, int keyIndex, int algBaseType, int algExtendType) {
        this.keyIndex = keyIndex;
        this.keyType = keyType;
        this.algBaseType = algBaseType;
        this.algExtendType = algExtendType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setAlgBaseType(int algBaseType) {
        this.algBaseType = algBaseType;
    }

    public void setAlgExtendType(int algExtendType) {
        this.algExtendType = algExtendType;
    }

    public void setExtendData(byte[] extendData) {
        this.extendData = extendData;
    }

    /**
     * Replaces any earlier extend data with exactly four bytes, in this order.
     */
    public void setExtendDataForTr31B(byte keyUsage, byte algorithm, byte keyMode, byte version) {
        this.extendData = new byte[4];
        this.extendData[0] = keyUsage;
        this.extendData[1] = algorithm;
        this.extendData[2] = keyMode;
        this.extendData[3] = version;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setData(String dataStr) {
        // A null or empty string leaves the existing data unchanged. Otherwise a string such as
        // "AB" becomes the three bytes 0x41 0x42 0x00.
        if (dataStr != null && !(dataStr.isEmpty())) {
            byte[] dataStringData = dataStr.getBytes(StandardCharsets.UTF_8);
            int dataHexLength = dataStringData.length;
            this.data = new byte[dataHexLength + 1];
            System.arraycopy(dataStringData, 0, this.data, 0, dataHexLength);
            this.data[dataHexLength] = 0x00;// terminating zero byte
        }
    }

    public byte[] getPinPadAlgParamData() {
        // The length is 5 header bytes plus both optional arrays; for example, 5 + 4 extend bytes
        // + 3 data bytes = 12.
        int dataLength = (this.extendData == null ? 0 : this.extendData.length)
                + (this.data == null ? 0 : this.data.length) + 5;
        byte[] ret = new byte[dataLength];
        // Each int is cut to its low byte, so a keyIndex of 256 is written as 0.
        ret[0] = (byte) this.keyType;

        ret[1] = (byte) this.keyIndex;
        ret[2] = (byte) this.algBaseType;
        // The extended type is written low byte first: 0x0102 gives 0x02 and then 0x01. Bits above
        // the lowest 16 are dropped.
        ret[3] = (byte) (this.algExtendType >> 0);
        ret[4] = (byte) (this.algExtendType >> 8);
        int writeLength = 0;
        if (this.extendData != null) {
            System.arraycopy(this.extendData, 0, ret, 5, this.extendData.length);
            writeLength += this.extendData.length;
        }

        if (this.data != null) {
            // Data starts right after the extend bytes, or at offset 5 when there are none.
            System.arraycopy(this.data, 0, ret, 5 + writeLength, this.data.length);
        }
        return ret;
    }
}
