/*
 * Ten constants in five base and _INC pairs; ISO9564_1 has ordinal 6 and ISO9564_1_INC has 7.
 */
package com.dorvafen.spiralis.ped.enums;

/**
 * Each _INC constant follows its base format, so ordinals alternate between plain and _INC forms.
 */
public enum EDUKPTPinModeSP {
    AS2805,
    AS2805_INC,
    HKEPS,
    HKEPS_INC,
    ISO9564_0,
    ISO9564_0_INC,
    ISO9564_1,
    ISO9564_1_INC,
    ISO9564_2,
    ISO9564_2_INC;
}
