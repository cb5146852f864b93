/*
 * Maps ECryptOptSP ordinals to case numbers CFB 1, OFB 2, CBC 3 and ECB 4, filled once when the
 * class loads. Other constants stay 0, and a constant missing from the loaded enum is skipped by
 * catching NoSuchFieldError rather than failing the class load.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.enums.ECryptOptSP;

public abstract class CryptOptSwitchMap {
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$ECryptOptSP = new int[ECryptOptSP.values().length];

    static {
        try {
            $SwitchMap$br$com$calmeza$ped$enums$ECryptOptSP[ECryptOptSP.CFB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$ECryptOptSP[ECryptOptSP.OFB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$ECryptOptSP[ECryptOptSP.CBC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$ECryptOptSP[ECryptOptSP.ECB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
