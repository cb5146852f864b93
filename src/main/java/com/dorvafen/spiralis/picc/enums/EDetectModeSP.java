/*
 * Declares five fixed mode constants, with no fields or methods attached.
 */
package com.dorvafen.spiralis.picc.enums;

public enum EDetectModeSP {
    EMV_AB,
    ISO14443_AB,
    ONLY_A,
    ONLY_B,
    ONLY_M
}
