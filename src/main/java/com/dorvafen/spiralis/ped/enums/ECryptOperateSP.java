/*
 * A two-value choice of cipher direction, with no fields or methods.
 */
package com.dorvafen.spiralis.ped.enums;

/**
 * The constants are alphabetical, so DECRYPT has ordinal 0 and ENCRYPT has ordinal 1.
 */
public enum ECryptOperateSP {
    DECRYPT,
    ENCRYPT;
}
