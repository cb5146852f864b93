/*
 * Holds two constants, EXTERNAL and INTERNAL, that tell one contactless reader kind from the
 * other.
 */
package br.com.brariren.picc.enums;

public enum EPiccType {
    EXTERNAL,
    INTERNAL
}
