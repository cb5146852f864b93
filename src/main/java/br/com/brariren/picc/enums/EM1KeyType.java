/*
 * Names the two key kinds, A and B, that IPicc.m1Auth takes for sector authentication.
 */
package br.com.brariren.picc.enums;

public enum EM1KeyType {
    TYPE_A,
    TYPE_B
}
