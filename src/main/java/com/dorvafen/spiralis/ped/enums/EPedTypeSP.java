package com.dorvafen.spiralis.ped.enums;

/**
 * INTERNAL is listed last, after the three external types.
 */
public enum EPedTypeSP {

    EXTERNAL_TYPEA,
    EXTERNAL_TYPEB,
    EXTERNAL_TYPEC,
    INTERNAL;
}
