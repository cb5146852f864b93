/*
 * Declares the two key type constants, carrying no fields or behaviour.
 */
package com.dorvafen.spiralis.picc.enums;

public enum EM1KeyTypeSP {
    TYPE_A,
    TYPE_B
}
