/*
 * Three operation-type constants; the enum attaches no values to them.
 */
package br.com.calmeza.picc.enums;

public enum EM1OperateTypeSP {
    BACKUP,
    DECREMENT,
    INCREMENT;
}
