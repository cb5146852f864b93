/*
 * Builds a table from each EPedMacModeSP ordinal to a small case number. MODE_00, MODE_01,
 * MODE_02, MODE_03 and MODE_05 get 1 through 5, and every other slot stays 0.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.enums.EPedMacModeSP;

/**
 * Ordinal lookup table for switches over EPedMacModeSP.
 */
public abstract class PedMacModeSwitchMap {
    /**
     * Sized by the enum's constant count at load time, so any ordinal indexes within bounds.
     */
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EPedMacModeSP = new int[EPedMacModeSP.values().length];

    static {
        try {
            // Each entry has its own try, so a constant missing at runtime leaves only its own
            // slot at 0.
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
