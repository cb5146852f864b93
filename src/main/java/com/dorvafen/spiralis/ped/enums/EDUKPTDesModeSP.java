/*
 * Four mode constants; valueOf expects the combined name, for example ECB_DECRYPTION.
 */
package com.dorvafen.spiralis.ped.enums;

/**
 * Each constant pairs a chaining mode with a direction, so no separate direction parameter is
 * needed.
 */
public enum EDUKPTDesModeSP {
    CBC_DECRYPTION,
    CBC_ENCRYPTION,
    ECB_DECRYPTION,
    ECB_ENCRYPTION;
}
