/*
 * Selects the value-block operation that IPicc.m1Operate applies: backup, decrement or increment.
 */
package br.com.brariren.picc.enums;

public enum EM1OperateType {
    BACKUP,
    DECREMENT,
    INCREMENT
}
