/*
 * Maps each EPedKeyTypeSP constant's ordinal to a case number for switch dispatch: TMK 1, TIK 2,
 * SM2_PUB_KEY 3 and SM2_PVT_KEY 4, while any other constant keeps 0.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.enums.EPedKeyTypeSP;

/**
 * Ordinal lookup table for switches over {@link EPedKeyTypeSP}.
 */
public abstract class PedKeyTypeSwitchMap2 {
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP = new int[EPedKeyTypeSP.values().length];

    static {
        // Each entry has its own NoSuchFieldError guard, so a constant missing at run time leaves
        // only its slot at 0 instead of failing initialization.
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TMK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TIK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.SM2_PUB_KEY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.SM2_PVT_KEY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
