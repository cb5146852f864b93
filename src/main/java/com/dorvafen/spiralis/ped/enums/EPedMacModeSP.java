package com.dorvafen.spiralis.ped.enums;

/**
 * There is no MODE_04, so the number in a name does not match its ordinal; MODE_05 has ordinal 4.
 */
public enum EPedMacModeSP {
    MODE_00,
    MODE_01,
    MODE_02,
    MODE_03,
    MODE_05;
}
