/*
 * Stateless static helpers that turn byte arrays into hex text and numbers, and back again. The
 * hex output always has two upper-case digits per byte.
 */
package com.example.bluetoothlibrary.utils;

/**
 * Conversions between bytes, hex text and unsigned numbers.
 */
public final class TypeConversion {
    private TypeConversion() {
    }

    /** Upper-case hex of each byte, no separators; "" for null. */
    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        // b & 0xFF treats the byte as unsigned, so -1 prints as FF.
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    public static String byte2HexString(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    /** Hex text (spaces ignored, odd length padded with a leading 0) to bytes. */
    public static byte[] hexString2Bytes(String hex) {
        if (hex == null) return new byte[0];
        hex = hex.replace(" ", "");
        // For example, "ABC" becomes "0ABC", which yields {0x0A, 0xBC}.
        if (hex.length() % 2 != 0) hex = "0" + hex;
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // A character outside 0-9, A-F or a-f makes parseInt throw NumberFormatException.
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    /** The bytes as an unsigned number, first byte least significant (at most 8 bytes). */
    public static long bytesToUnSignValueLittleEndian(byte[] bytes) {
        long v = 0;
        // Walks from the last byte down, so {0x01, 0x02} gives 0x0201 = 513. Bytes past the eighth
        // are ignored, and a null array throws.
        for (int i = Math.min(bytes.length, 8) - 1; i >= 0; i--) v = (v << 8) | (bytes[i] & 0xFF);
        return v;
    }

    /** The bytes as an unsigned number, first byte most significant (at most 8 bytes). */
    public static long bytesToUnSignValueBigEndian(byte[] bytes) {
        long v = 0;
        // For example, {0x01, 0x02} gives 0x0102 = 258. Eight bytes with the top bit set give a
        // negative long.
        for (int i = 0; i < Math.min(bytes.length, 8); i++) v = (v << 8) | (bytes[i] & 0xFF);
        return v;
    }

    /** The low byteCount bytes of value as upper-case hex, most significant first. */
    public static String longToHexString(long value, int byteCount) {
        StringBuilder sb = new StringBuilder(byteCount * 2);
        // For example, value 258 with byteCount 2 gives "0102", and with byteCount 1 gives "02".
        for (int i = byteCount - 1; i >= 0; i--) sb.append(String.format("%02X", (value >> (8 * i)) & 0xFF));
        return sb.toString();
    }
}
