/*
 * Splits a raw response into AttackLog records by checking a 5-byte header and then parsing each
 * following 16-byte block in order.
 */
package com.calmeza.pos.sdk.utils.attack;

import java.util.ArrayList;
import java.util.List;

public class AttackUtil {

    public static List<AttackLog> handleCommand(byte[] value) {
        List<AttackLog> logs = new ArrayList<>();
        // Byte 0 must be 0x87 and bytes 1 to 4 hold a little-endian length; otherwise the result
        // is an empty list, not null.
        if (value != null && value.length > 5 && (value[0] == (byte) 0x87)) {
            int valueLen = 0;
            valueLen += (value[4] & 0xFF) << 24;
            valueLen += (value[3] & 0xFF) << 16;
            valueLen += (value[2] & 0xFF) << 8;
            valueLen += (value[1] & 0xFF);

            if (value.length > valueLen) {
                // The count comes from the array size, for example 45 bytes give 2 records and the
                // last 8 bytes are ignored.
                int size = (value.length - 5) / 16;
                for (int i = 0; i < size; i++) {
                    AttackLog AttackLog = new AttackLog();
                    byte[] value0 = new byte[16];
                    System.arraycopy(value, 5 + i * 16, value0, 0, value0.length);
                    AttackLog.parser(value0);
                    logs.add(AttackLog);
                }
            }
        }

        return logs;
    }
}
