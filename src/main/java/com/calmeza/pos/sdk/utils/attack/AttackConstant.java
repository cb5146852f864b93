/*
 * Integer codes for the tamper log: type codes that AttackType.parser compares with a record's
 * type word, and value codes whose meaning depends on that type.
 */
package com.calmeza.pos.sdk.utils.attack;

public class AttackConstant {
    /**
     * Record type codes 0 to 3, compared with the big-endian integer in bytes 8 to 11 of a 16-byte
     * record.
     */
    public static final int ATTACK_TYPE_SENSOR = 0;
    public static final int ATTACK_TYPE_KEY_VERIFY = 1;
    public static final int ATTACK_TYPE_UNLOCK = 2;
    public static final int ATTACK_TYPE_SOFTWARE = 3;

    /**
     * Sensor codes match the type fields of the AttackValue sensor entries, which the SENSOR
     * branch uses as bit positions; code 16 means mask 0x10000.
     */
    public static final int ATTACK_VALUE_SENSOR_PATH_1 = 1;
    public static final int ATTACK_VALUE_SENSOR_PATH_2 = 2;
    public static final int ATTACK_VALUE_SENSOR_PATH_3 = 3;
    public static final int ATTACK_VALUE_SENSOR_PATH_4 = 4;
    public static final int ATTACK_VALUE_SENSOR_PATH_5 = 5;
    public static final int ATTACK_VALUE_SENSOR_PATH_6 = 6;
    public static final int ATTACK_VALUE_SENSOR_PATH_7 = 7;
    public static final int ATTACK_VALUE_SENSOR_PATH_8 = 8;
    public static final int ATTACK_VALUE_CLOCK_SENSOR = 16;
    public static final int ATTACK_VALUE_VOLTAGE_HIGH = 17;
    public static final int ATTACK_VALUE_VOLTAGE_LOW = 18;
    public static final int ATTACK_VALUE_TEMPERATURE_HIGH = 19;
    public static final int ATTACK_VALUE_TEMPERATURE_LOW = 20;
    public static final int ATTACK_VALUE_CPU_SENSOR = 21;
    public static final int ATTACK_VALUE_SOFT_SENSOR = 22;
    public static final int ATTACK_VALUE_GLITCH_SENSOR = 23;

    /**
     * Codes 0 to 9 are whole values that a switch matches, and reuse numbers of the sensor codes,
     * so read them only with the record type.
     */
    public static final int ATTACK_VALUE_PED_FORMAT = 0;
    public static final int ATTACK_VALUE_PED_UNLOCK = 1;
    public static final int ATTACK_VALUE_PED_ERROR = 2;
    public static final int ATTACK_VALUE_SEK_INVALID = 3;
    public static final int ATTACK_VALUE_SEK_CRC_ERROR = 4;
    public static final int ATTACK_VALUE_SEK_ZERO = 5;
    public static final int ATTACK_VALUE_FILE_NOT_EXIST = 6;
    public static final int ATTACK_VALUE_MKSK_INVALID = 7;
    public static final int ATTACK_VALUE_MKSK_ATTR_ERROR = 8;
    public static final int ATTACK_VALUE_MKSK_CRC_ERROR = 9;
}
