/*
 * Holds a lookup table that turns an EAesCheckModeSP constant into a small case number for switch
 * statements: the static block writes 1 to 4 at the ordinals of KCV_ENCRYPT_0,
 * KCV_ENCRYPT_FIX_DATA, KCV_MAC_INPUT_DATA and KCV_NONE.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.enums.EAesCheckModeSP;

/**
 * Tabela de ordinais usada pelos switch sobre o modo de verificação AES do SP.
 */
public abstract class AesCheckModeSwitchMap {
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP = new int[EAesCheckModeSP.values().length];

    static {
        // Each write is wrapped on its own. If a constant is missing from the enum at run time, it
        // raises NoSuchFieldError, the write is skipped and its slot stays 0.
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP[EAesCheckModeSP.KCV_ENCRYPT_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP[EAesCheckModeSP.KCV_ENCRYPT_FIX_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP[EAesCheckModeSP.KCV_MAC_INPUT_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP[EAesCheckModeSP.KCV_NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
