/*
 * Gives BACKUP, DECREMENT and INCREMENT the numbers 1, 2 and 3, stored at each constant's ordinal
 * in an array sized to EM1OperateTypeSP. Any other constant reads 0, and a constant that is absent
 * at run time is skipped by its catch.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.picc.enums.EM1OperateTypeSP;

public abstract class PiccOperateTypeSwitchMap {
    public static final int[] $SwitchMap$br$com$calmeza$picc$enums$EM1OperateTypeSP = new int[EM1OperateTypeSP.values().length];

    static {
        try {
            $SwitchMap$br$com$calmeza$picc$enums$EM1OperateTypeSP[EM1OperateTypeSP.BACKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$picc$enums$EM1OperateTypeSP[EM1OperateTypeSP.DECREMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$picc$enums$EM1OperateTypeSP[EM1OperateTypeSP.INCREMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
