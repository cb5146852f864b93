/*
 * Three removal-mode constants, with two deprecated, leaving REMOVE undeprecated.
 */
package br.com.calmeza.picc.enums;

public enum EPiccRemoveModeSP {
    @Deprecated
    EMV,
    @Deprecated
    HALT,
    REMOVE
}
