package com.dorvafen.spiralis.ped.enums;

/**
 * There is no ISO9564_2 constant here, unlike EDUKPTPinModeSP, and format 3 appears only in this
 * enum.
 */
public enum EPinBlockModeSP {

    HKEPS,
    ISO9564_0,
    ISO9564_1,
    ISO9564_3;
}
