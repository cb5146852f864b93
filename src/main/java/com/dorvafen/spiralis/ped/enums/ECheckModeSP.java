/*
 * Five check-mode constants; the first four also match EAesCheckModeSP in ordinal.
 */
package com.dorvafen.spiralis.ped.enums;

/**
 * Same constants as EAesCheckModeSP, with KCV_SM4_ENCRYPT_0 added at the end.
 */
public enum ECheckModeSP {
    KCV_ENCRYPT_0,
    KCV_ENCRYPT_FIX_DATA,
    KCV_MAC_INPUT_DATA,
    KCV_NONE,
    KCV_SM4_ENCRYPT_0;
}
