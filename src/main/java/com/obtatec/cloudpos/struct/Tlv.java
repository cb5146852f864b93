package com.obtatec.cloudpos.struct;

import java.io.Serializable;

/**
 * One BER-TLV item: the tag (as upper-case hex) and its value bytes.
 */
public class Tlv implements Serializable {
    private String tag;
    private byte[] value;

    public Tlv() {
    }

    public Tlv(String tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(byte[] tag) {
        this.tag = BytesUtil.bytes2HexString(tag);
    }

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    /** Tag, length (BER: short form below 128, else 0x81/0x82 and the length bytes) and value, in hex. */
    public String toHex() {
        int len = value == null ? 0 : value.length;
        String length;
        if (len < 0x80) {
            length = String.format("%02X", len);
        } else if (len <= 0xFF) {
            length = String.format("81%02X", len);
        } else {
            length = String.format("82%04X", len);
        }
        return tag + length + BytesUtil.bytes2HexString(value == null ? new byte[0] : value);
    }

    @Override
    public String toString() {
        return tag + "=" + BytesUtil.bytes2HexString(value == null ? new byte[0] : value);
    }
}
