/*
 * Record type of a tamper log entry, decoded from a 4-byte big-endian word using the codes in
 * AttackConstant.
 */
package com.calmeza.pos.sdk.utils.attack;

public enum AttackType {
    SENSOR(0x00, "Sensor"),//传感器
    KEY_VERIFY(0x01, "KeyVerify"),
    UNLOCK(0x02, "Unlock"),//PED解锁
    SOFTWARE(0x03, "Software");

    public final int type;
    public final String name;

    AttackType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Builds the integer most significant byte first, for example 00 00 00 03 gives 3 and so
     * SOFTWARE; needs at least 4 bytes.
     */
    public static AttackType parser(byte[] value) {
        int type = 0;
        type += (value[0] & 0xFF) << 24;
        type += (value[1] & 0xFF) << 16;
        type += (value[2] & 0xFF) << 8;
        type += (value[3] & 0xFF);

        switch (type) {
            case AttackConstant.ATTACK_TYPE_SENSOR:
                return AttackType.SENSOR;
            case AttackConstant.ATTACK_TYPE_KEY_VERIFY:
                return AttackType.KEY_VERIFY;
            case AttackConstant.ATTACK_TYPE_UNLOCK:
                return AttackType.UNLOCK;
            case AttackConstant.ATTACK_TYPE_SOFTWARE:
                return AttackType.SOFTWARE;
            // Any other code, including negative ones from a high first byte, maps to UNLOCK.
            default:
                return AttackType.UNLOCK;
        }
    }

}
