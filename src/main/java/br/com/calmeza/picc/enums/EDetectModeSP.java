/*
 * Five detection-mode constants, carrying no codes, fields or methods.
 */
package br.com.calmeza.picc.enums;

public enum EDetectModeSP {
    EMV_AB,
    ISO14443_AB,
    ONLY_A,
    ONLY_B,
    ONLY_M
}
