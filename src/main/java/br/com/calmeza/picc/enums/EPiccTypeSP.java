/*
 * Two reader-location constants, carrying no codes, fields or methods.
 */
package br.com.calmeza.picc.enums;

public enum EPiccTypeSP {
    EXTERNAL,
    INTERNAL
}
