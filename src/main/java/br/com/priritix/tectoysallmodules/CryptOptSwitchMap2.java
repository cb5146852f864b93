/*
 * Maps each ECryptOptSP mode's ordinal to a case number (ECB 1, CBC 2, OFB 3, CFB 4) so a switch
 * over the mode can branch on a plain int.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.enums.ECryptOptSP;

public abstract class CryptOptSwitchMap2 {
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$ECryptOptSP = new int[ECryptOptSP.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time leaves
        // its slot 0, matching no case.
        try {
            $SwitchMap$br$com$calmeza$ped$enums$ECryptOptSP[ECryptOptSP.ECB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$ECryptOptSP[ECryptOptSP.CBC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$ECryptOptSP[ECryptOptSP.OFB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$ECryptOptSP[ECryptOptSP.CFB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
