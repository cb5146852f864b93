/*
 * Eight constants, grouped by blank lines into two TDEA, three AES and three HMAC entries.
 */
package com.dorvafen.spiralis.ped.enums;

/**
 * The leading and trailing underscores are part of each constant's name and must be used exactly
 * as written.
 */
public enum EAlgorithmTypeSP {
    _2TDEA_,
    _3TDEA_,

    _AES128_,
    _AES192_,
    _AES256_,

    _HMAC128_,
    _HMAC192_,
    _HMAC256_,
}
