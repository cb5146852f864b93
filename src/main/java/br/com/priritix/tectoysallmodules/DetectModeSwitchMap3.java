/*
 * Builds a lookup array that turns each EDetectModeSP constant's ordinal into a fixed case number
 * from 1 to 5, filled once when the class is initialized. Slots for constants that are not listed,
 * or whose assignment fails, keep the int default of 0.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.picc.enums.EDetectModeSP;

// Ordinal-to-case table used by switch statements over EDetectModeSP.
public abstract class DetectModeSwitchMap3 {
    /**
     * Sized from values().length, so every ordinal has a slot and no listed ordinal can fall
     * outside the array.
     */
    public static final int[] $SwitchMap$br$com$calmeza$picc$enums$EDetectModeSP = new int[EDetectModeSP.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one absent constant leaves
        // only that slot at 0.
        try {
            $SwitchMap$br$com$calmeza$picc$enums$EDetectModeSP[EDetectModeSP.ONLY_M.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$picc$enums$EDetectModeSP[EDetectModeSP.EMV_AB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$picc$enums$EDetectModeSP[EDetectModeSP.ISO14443_AB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$picc$enums$EDetectModeSP[EDetectModeSP.ONLY_A.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$picc$enums$EDetectModeSP[EDetectModeSP.ONLY_B.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
