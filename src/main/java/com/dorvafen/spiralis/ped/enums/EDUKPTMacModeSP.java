/*
 * Nine mode constants in three runs of three, each run ending in suffixes 0, 1 and 2.
 */
package com.dorvafen.spiralis.ped.enums;

/**
 * The numbered suffixes have gaps, so they cannot be derived from ordinal(); for example MODE_20
 * has ordinal 3.
 */
public enum EDUKPTMacModeSP {
    MODE_00,
    MODE_01,
    MODE_02,
    MODE_20,
    MODE_21,
    MODE_22,
    MODE_40,
    MODE_41,
    MODE_42;
}
