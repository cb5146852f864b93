package com.dorvafen.spiralis.picc;

import com.dorvafen.spiralis.util.BytesUtil;

/**
 * Command headers are kept as hex text and converted with BytesUtil.hexString2Bytes before being compared
 * against the first four bytes of a received APDU.
 */
public class ApduCommands {
    public static final String CMD_00A40400 = "00A40400";
    public static final String CMD_00840000 = "00840000";
    public static final String CMD_00B40400 = "00B40400";
    public static final String CMD_00CA0000 = "00CA0000";
    public static final String CMD_00DA0000 = "00DA0000";
    public static final String CMD_00EA0000 = "00EA0000";

    /**
     * Status words are two-byte arrays returned as-is or appended after response data, so callers
     * must not modify them.
     */
    public static final byte[] SW_9000 = BytesUtil.hexString2Bytes("9000");
    public static final byte[] SW_6700 = BytesUtil.hexString2Bytes("6700");
    public static final byte[] SW_6A81 = BytesUtil.hexString2Bytes("6A81");
    public static final byte[] SW_6A82 = BytesUtil.hexString2Bytes("6A82");
    public static final byte[] SW_6300 = BytesUtil.hexString2Bytes("6300");
}
