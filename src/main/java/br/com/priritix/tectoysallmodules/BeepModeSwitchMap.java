/*
 * Builds a table from each EBeepModeSP constant's ordinal to a case number, so FREQUENCE_0 through
 * FREQUENCE_7 become 1 through 8. The static initializer fills it once, when the class first
 * loads.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.sys.enums.EBeepModeSP;

public abstract class BeepModeSwitchMap {
    /**
     * The array is sized by the enum's constant count, so any constant not set below keeps the
     * default 0.
     */
    public static final int[] $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP = new int[EBeepModeSP.values().length];

    static {
        // Each entry has its own try, so a constant missing from the loaded enum throws
        // NoSuchFieldError only for that entry and the rest still fill.
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_6.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_7.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
