/*
 * Sixteen beep volume constants, VOLUME_0 to VOLUME_15, where each ordinal equals its number, so
 * VOLUME_7 has ordinal 7.
 */
package br.com.calmeza.ped.enums;

public enum EBeepVolume {
    VOLUME_0,
    VOLUME_1,
    VOLUME_2,
    VOLUME_3,
    VOLUME_4,
    VOLUME_5,
    VOLUME_6,
    VOLUME_7,
    VOLUME_8,
    VOLUME_9,
    VOLUME_10,
    VOLUME_11,
    VOLUME_12,
    VOLUME_13,
    VOLUME_14,
    VOLUME_15;
}
