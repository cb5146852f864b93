/*
 * Maps each EPiccRemoveModeSP ordinal to a case number (REMOVE 1, HALT 2, EMV 3) so a switch over
 * the removal mode can use an int.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.picc.enums.EPiccRemoveModeSP;

public abstract class PiccRemoveModeSwitchMap {
    public static final int[] $SwitchMap$br$com$calmeza$picc$enums$EPiccRemoveModeSP = new int[EPiccRemoveModeSP.values().length];

    static {
        // A constant missing at run time is skipped and keeps slot value 0, which matches no case.
        try {
            $SwitchMap$br$com$calmeza$picc$enums$EPiccRemoveModeSP[EPiccRemoveModeSP.REMOVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$picc$enums$EPiccRemoveModeSP[EPiccRemoveModeSP.HALT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$picc$enums$EPiccRemoveModeSP[EPiccRemoveModeSP.EMV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
