/*
 * Holds a lookup table that turns each ENavigationKeySP constant into a fixed case number from 1
 * to 7, so code can branch on those numbers instead of on the enum. The static initializer fills
 * the table once, when the class loads.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.sys.enums.ENavigationKeySP;

public abstract class NavigationKeySwitchMap {
    /**
     * Indexed by ordinal() and sized to the enum's constant count at runtime, so any entry not
     * assigned below stays 0, outside the 1 to 7 range used here.
     */
    public static final int[] $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP = new int[ENavigationKeySP.values().length];

    static {
        // Each store has its own try, so a constant that is absent at runtime raises
        // NoSuchFieldError for that line only. Its slot stays 0 and the remaining keys are still
        // mapped.
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.BACK_HOME_RECENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.BACK_HOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.RECENT_HOME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.BACK_RECENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.RECENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.HOME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.BACK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
