package com.dorvafen.spiralis.ped.utils;

/**
 * String helpers of the MAC computations.
 */
public class Util {

    /**
     * Splits a hex string into groups of len characters, the last one padded with '0' to full
     * length.
     */
    public static String[] dataGrouping(String data, int len) {
        int count = Math.max(1, (data.length() + len - 1) / len);
        String[] groups = new String[count];
        for (int i = 0; i < count; i++) {
            StringBuilder sb = new StringBuilder(data.substring(i * len, Math.min(data.length(), (i + 1) * len)));
            while (sb.length() < len) {
                sb.append('0');
            }
            groups[i] = sb.toString();
        }
        return groups;
    }
}
