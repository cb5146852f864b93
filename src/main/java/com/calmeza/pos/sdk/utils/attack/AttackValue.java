/*
 * Tamper detail codes with display names, plus the decoder that turns a record's 4-byte value word
 * into a list of them. For SENSOR records the word is a bit mask, so one record can give several
 * sensor entries in enum order. For every other type the word is one code and the list holds
 * exactly one entry. The type field is a bit position for sensor entries and a whole code for the
 * rest, so a number such as 1 means different things in the two groups.
 */
package com.calmeza.pos.sdk.utils.attack;

import java.util.ArrayList;
import java.util.List;

public enum AttackValue {
    SENSOR_PATH_1(0x01, "Tamper Sensor Path 1"),
    SENSOR_PATH_2(0x02, "Tamper Sensor Path 2"),
    SENSOR_PATH_3(0x03, "Tamper Sensor Path 3"),
    SENSOR_PATH_4(0x04, "Tamper Sensor Path 4"),
    SENSOR_PATH_5(0x05, "Tamper Sensor Path 5"),
    SENSOR_PATH_6(0x06, "Tamper Sensor Path 6"),
    SENSOR_PATH_7(0x07, "Tamper Sensor Path 7"),
    SENSOR_PATH_8(0x08, "Tamper Sensor Path 8"),
    /**
     * Bits 9 to 15 have no sensor entry.
     */
    CLOCK_SENSOR(0x10, "Clock Sensor"),
    VOLTAGE_HIGH(0x11, "Voltage High"),
    VOLTAGE_LOW(0x12, "Voltage Low"),
    TEMPERATURE_HIGH(0x13, "Temperature High"),
    TEMPERATURE_LOW(0x14, "Temperature Low"),
    CPU_SENSOR(0x15, "CPU Sensor"),
    SOFT_SENSOR(0x16, "Soft Sensor"),
    GLITCH_SENSOR(0x17, "Glitch Sensor"),
    /**
     * Numbers 0x00 to 0x09 overlap the sensor positions; parser picks the group by record type,
     * never by number.
     */
    PED_FORMAT(0x00, "PED Format"),//格式化
    PED_UNLOCK(0x01, "PED Unlock"),//解锁
    PED_ERROR(0x02, "PED Error"),//错误
    SEK_INVALID(0x03, "SEK Invalid"),
    SEK_CRC_ERROR(0x04, "SEK CRC Error"),
    SEK_ZERO(0x05, "SEK Zero"),
    FILE_NOT_EXIST(0x06, "File Not Exist"),
    MKSK_INVALID(0x07, "MKSK Invalid"),
    MKSK_ATTR_ERROR(0x08, "MKSK ATTR Error"),
    MKSK_CRC_ERROR(0x09, "MKSK CRC Error");

    public final int type;
    public final String name;

    AttackValue(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * value needs at least 4 bytes, read big-endian the same way as in AttackType.parser.
     */
    public static List<AttackValue> parser(AttackType attackType, byte[] value) {
        List<AttackValue> list = new ArrayList<>();
        int type = 0;
        type += (value[0] & 0xFF) << 24;
        type += (value[1] & 0xFF) << 16;
        type += (value[2] & 0xFF) << 8;
        type += (value[3] & 0xFF);

        // Example: word 0x00010006 sets bits 1, 2 and 16, giving SENSOR_PATH_1, SENSOR_PATH_2 and
        // CLOCK_SENSOR; bits 0, 9 to 15 and 24 to 31 match no entry and are dropped, and a zero
        // word gives an empty list.
        if (attackType == AttackType.SENSOR) {
            // sensor values are a bit mask, one bit per sensor
            if ((1 << SENSOR_PATH_1.type & type) != 0) {
                list.add(SENSOR_PATH_1);
            }
            // The << operator binds tighter than &, so each test reads (1 << position) & word; the
            // order of the checks sets the order of the list.
            if ((1 << SENSOR_PATH_2.type & type) != 0) {
                list.add(SENSOR_PATH_2);
            }
            if ((1 << SENSOR_PATH_3.type & type) != 0) {
                list.add(SENSOR_PATH_3);
            }
            if ((1 << SENSOR_PATH_4.type & type) != 0) {
                list.add(SENSOR_PATH_4);
            }
            if ((1 << SENSOR_PATH_5.type & type) != 0) {
                list.add(SENSOR_PATH_5);
            }
            if ((1 << SENSOR_PATH_6.type & type) != 0) {
                list.add(SENSOR_PATH_6);
            }
            if ((1 << SENSOR_PATH_7.type & type) != 0) {
                list.add(SENSOR_PATH_7);
            }
            if ((1 << SENSOR_PATH_8.type & type) != 0) {
                list.add(SENSOR_PATH_8);
            }
            if ((1 << CLOCK_SENSOR.type & type) != 0) {
                list.add(CLOCK_SENSOR);
            }
            if ((1 << VOLTAGE_HIGH.type & type) != 0) {
                list.add(VOLTAGE_HIGH);
            }
            if ((1 << VOLTAGE_LOW.type & type) != 0) {
                list.add(VOLTAGE_LOW);
            }
            if ((1 << TEMPERATURE_HIGH.type & type) != 0) {
                list.add(TEMPERATURE_HIGH);
            }
            if ((1 << TEMPERATURE_LOW.type & type) != 0) {
                list.add(TEMPERATURE_LOW);
            }
            if ((1 << CPU_SENSOR.type & type) != 0) {
                list.add(CPU_SENSOR);
            }
            if ((1 << SOFT_SENSOR.type & type) != 0) {
                list.add(SOFT_SENSOR);
            }
            if ((1 << GLITCH_SENSOR.type & type) != 0) {
                list.add(GLITCH_SENSOR);
            }
        } else {
            // KEY_VERIFY, UNLOCK and SOFTWARE records, including the UNLOCK fallback for unknown
            // types, share this one code table.
            switch (type) {
                case AttackConstant.ATTACK_VALUE_PED_FORMAT:
                    list.add(PED_FORMAT);
                    break;
                case AttackConstant.ATTACK_VALUE_PED_UNLOCK:
                    list.add(PED_UNLOCK);
                    break;
                case AttackConstant.ATTACK_VALUE_PED_ERROR:
                    list.add(PED_ERROR);
                    break;
                case AttackConstant.ATTACK_VALUE_SEK_INVALID:
                    list.add(SEK_INVALID);
                    break;
                case AttackConstant.ATTACK_VALUE_SEK_CRC_ERROR:
                    list.add(SEK_CRC_ERROR);
                    break;
                case AttackConstant.ATTACK_VALUE_SEK_ZERO:
                    list.add(SEK_ZERO);
                    break;
                case AttackConstant.ATTACK_VALUE_FILE_NOT_EXIST:
                    list.add(FILE_NOT_EXIST);
                    break;
                case AttackConstant.ATTACK_VALUE_MKSK_INVALID:
                    list.add(MKSK_INVALID);
                    break;
                case AttackConstant.ATTACK_VALUE_MKSK_ATTR_ERROR:
                    list.add(MKSK_ATTR_ERROR);
                    break;
                // Codes outside 0 to 9 fall through to MKSK_CRC_ERROR, so an unknown code is
                // reported as that entry rather than rejected.
                case AttackConstant.ATTACK_VALUE_MKSK_CRC_ERROR:
                default:
                    list.add(MKSK_CRC_ERROR);
                    break;
            }
        }

        return list;
    }
}
