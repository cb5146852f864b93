/*
 * Holds the same mapping in a separate class: MODE_00 to MODE_03 map to 1 to 4, MODE_05 maps to 5,
 * and unlisted constants map to 0.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.enums.EPedMacModeSP;

/**
 * Ordinal lookup table for switches over EPedMacModeSP.
 */
public abstract class PedMacModeSwitchTable {
    /**
     * Java zero-fills new int arrays, which is why unlisted constants read as 0.
     */
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EPedMacModeSP = new int[EPedMacModeSP.values().length];

    static {
        try {
            // NoSuchFieldError is swallowed per entry, so class initialization still finishes if a
            // constant is absent at runtime.
            $SwitchMap$br$com$calmeza$ped$enums$EPedMacModeSP[EPedMacModeSP.MODE_00.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedMacModeSP[EPedMacModeSP.MODE_01.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedMacModeSP[EPedMacModeSP.MODE_02.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedMacModeSP[EPedMacModeSP.MODE_03.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedMacModeSP[EPedMacModeSP.MODE_05.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
