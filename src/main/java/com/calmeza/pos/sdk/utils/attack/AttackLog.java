/*
 * Holds one decoded tamper record: parser splits a 16-byte record into a hex date, an AttackType
 * and a list of AttackValue entries, and keeps the whole record as hex; setters can overwrite any
 * field afterwards.
 */
package com.calmeza.pos.sdk.utils.attack;

import com.calmeza.pos.sdk.utils.PosUtils;

import java.util.List;

public class AttackLog {
    private String src;
    private String date;
    private AttackType attackType;
    private List<AttackValue> attackValue;

    /**
     * Layout: bytes 0 to 6 date, byte 7 not read, bytes 8 to 11 type, bytes 12 to 15 value; a
     * shorter input makes arraycopy throw.
     */
    public void parser(byte[] value) {
        byte[] date1 = new byte[7];
        byte[] type1 = new byte[4];
        byte[] value1 = new byte[4];
        System.arraycopy(value, 0, date1, 0, date1.length);
        System.arraycopy(value, 8, type1, 0, type1.length);
        System.arraycopy(value, 12, value1, 0, value1.length);

        src = PosUtils.bytesToHexString(value);
        date = PosUtils.bytesToHexString(date1);
        attackType = AttackType.parser(type1);
        // The type is parsed first because it chooses how the value word is decoded.
        attackValue = AttackValue.parser(attackType, value1);
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public AttackType getAttackType() {
        return attackType;
    }

    public void setAttackType(AttackType attackType) {
        this.attackType = attackType;
    }

    public List<AttackValue> getAttackValue() {
        return attackValue;
    }

    public void setAttackValue(List<AttackValue> attackValue) {
        this.attackValue = attackValue;
    }
}
