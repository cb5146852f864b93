/*
 * Maps each EPedKeyTypeSP constant to a small case number so code can branch on a key type by
 * reading an int. The array is indexed by each constant's ordinal and is filled once, by the
 * static initializer, when the class is first used. Callers read the slot at key.ordinal() and
 * branch on the value; 0 means no number was assigned.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.enums.EPedKeyTypeSP;

public abstract class PedKeyTypeSwitchMap {
    /**
     * Sized from values().length so every ordinal of the enum is a valid index. Slots start at 0,
     * and only the twenty constants named below are set, to 1 through 20 in listing order; for
     * example, AES_TIK gets 3 and TPK gets 20.
     */
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP = new int[EPedKeyTypeSP.values().length];

    static {
        // Each assignment has its own try block. If the enum loaded at run time lacks a named
        // constant, the NoSuchFieldError skips only that slot, which stays 0, and the remaining
        // assignments still run.
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.AES_TAK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.AES_TCHDK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.AES_TIK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.AES_TLK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.AES_TMK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.AES_TPK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbers follow this listing order, not the ordinals, so PPAD_TPK reads 7
            // whatever its position in the enum.
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.PPAD_TPK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.SM2_PUB_KEY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.SM2_PVT_KEY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.SM4_TAK.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.SM4_TDK.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.SM4_TMK.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.SM4_TPK.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TAESK.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TAK.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TDK.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TIK.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TLK.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TMK.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            // 20 is the highest number. A constant that exists in the enum but is not listed here
            // reads 0.
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TPK.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
    }
}
