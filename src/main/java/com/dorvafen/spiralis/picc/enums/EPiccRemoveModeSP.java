/*
 * Declares three removal mode constants as plain values without fields or methods.
 */
package com.dorvafen.spiralis.picc.enums;

public enum EPiccRemoveModeSP {
    EMV,
    HALT,
    REMOVE
}
