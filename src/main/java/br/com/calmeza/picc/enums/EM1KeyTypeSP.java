/*
 * Two key-type constants, carrying no codes, fields or methods.
 */
package br.com.calmeza.picc.enums;

public enum EM1KeyTypeSP {
    TYPE_A,
    TYPE_B
}
