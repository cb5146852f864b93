/*
 * Declares three operation constants, carrying no fields or methods of their own.
 */
package com.dorvafen.spiralis.picc.enums;

public enum EM1OperateTypeSP {
    BACKUP,
    DECREMENT,
    INCREMENT
}
