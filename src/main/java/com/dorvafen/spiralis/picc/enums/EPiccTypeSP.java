/*
 * Declares two constants telling external from internal, with no further behaviour.
 */
package com.dorvafen.spiralis.picc.enums;

public enum EPiccTypeSP {
    EXTERNAL,
    INTERNAL
}
