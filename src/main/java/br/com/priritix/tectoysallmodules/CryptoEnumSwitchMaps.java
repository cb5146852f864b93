/*
 * Builds three lookup tables, one for each ped enum. Each table is indexed by a constant's ordinal
 * and holds a number starting at 1 in the order of the stores below. All filling happens once, in
 * the static initializer, when the class is first used, and entries for constants without a store
 * stay 0. Each store is wrapped on its own, so a constant absent from the enum at run time loses
 * only its own entry and the class still loads.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.enums.EAesCheckModeSP;
import br.com.calmeza.ped.enums.EDUKPTDesModeSP;
import br.com.calmeza.ped.enums.EPedKeyTypeSP;

public abstract class CryptoEnumSwitchMaps {
    /**
     * Sized to the enum's constant count at run time, so every ordinal is a valid index; the four
     * DUKPT modes get 1 to 4.
     */
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EDUKPTDesModeSP = new int[EDUKPTDesModeSP.values().length];
    /**
     * Declared without an initializer and created inside the static block, before its first entry
     * is written.
     */
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP;
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP;

    static {
        try {
            // If ECB_ENCRYPTION does not exist in the loaded enum, the NoSuchFieldError is caught,
            // this slot stays 0, and the later stores still run.
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTDesModeSP[EDUKPTDesModeSP.ECB_ENCRYPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTDesModeSP[EDUKPTDesModeSP.ECB_DECRYPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTDesModeSP[EDUKPTDesModeSP.CBC_DECRYPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTDesModeSP[EDUKPTDesModeSP.CBC_ENCRYPTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Must be created here, before the four KCV stores below, because they index into it. For
        // example, KCV_MAC_INPUT_DATA gets 4 whatever its ordinal is.
        $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP = new int[EAesCheckModeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP[EAesCheckModeSP.KCV_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP[EAesCheckModeSP.KCV_ENCRYPT_0.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP[EAesCheckModeSP.KCV_ENCRYPT_FIX_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP[EAesCheckModeSP.KCV_MAC_INPUT_DATA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Twenty key types get the numbers 1 to 20 from the order of these stores, not from their
        // ordinals, so AES_TAK reads back as 1 and TMK as 2.
        $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP = new int[EPedKeyTypeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.AES_TAK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TMK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TAK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TDK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TIK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TLK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TPK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.TAESK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.AES_TIK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.AES_TLK.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.AES_TMK.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.PPAD_TPK.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.AES_TPK.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.AES_TCHDK.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.SM4_TAK.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.SM4_TMK.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.SM4_TPK.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.SM2_PUB_KEY.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.SM2_PVT_KEY.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            // SM4_TDK takes the last number, 20, and any EPedKeyTypeSP constant without a store
            // here reads back as 0.
            $SwitchMap$br$com$calmeza$ped$enums$EPedKeyTypeSP[EPedKeyTypeSP.SM4_TDK.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
    }
}
