/*
 * Four check-mode constants without fields or methods; KCV_NONE has ordinal 3.
 */
package com.dorvafen.spiralis.ped.enums;

/**
 * Constants are kept in alphabetical order, so ordinal values carry no meaning of their own.
 */
public enum EAesCheckModeSP {

    KCV_ENCRYPT_0,
    KCV_ENCRYPT_FIX_DATA,
    KCV_MAC_INPUT_DATA,
    KCV_NONE;
}
