/*
 * Gives each EM1OperateTypeSP constant's ordinal a case number for switch dispatch: INCREMENT 1,
 * DECREMENT 2, BACKUP 3; other constants keep 0, and a constant absent at run time is skipped by
 * its NoSuchFieldError guard instead of failing initialization.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.picc.enums.EM1OperateTypeSP;

/**
 * Ordinal lookup table for switches over {@link EM1OperateTypeSP}.
 */
public abstract class PiccOperateTypeSwitchMap2 {
    public static final int[] $SwitchMap$br$com$calmeza$picc$enums$EM1OperateTypeSP = new int[EM1OperateTypeSP.values().length];

    static {
        try {
            $SwitchMap$br$com$calmeza$picc$enums$EM1OperateTypeSP[EM1OperateTypeSP.INCREMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$picc$enums$EM1OperateTypeSP[EM1OperateTypeSP.DECREMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$picc$enums$EM1OperateTypeSP[EM1OperateTypeSP.BACKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
