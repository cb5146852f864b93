/*
 * Builds six ordinal-to-case tables, one per PED enum, so code compiled against fixed case numbers
 * still picks the right branch if the enums' runtime ordinals differ. The static block fills the
 * tables in field order. Each array is allocated from its enum's values().length, and then each
 * listed constant's slot gets a number counting up from 1 in the order written. Slots for unlisted
 * constants keep 0. A lookup is table[constant.ordinal()]; for example,
 * algorithmTypeOrdinalMap[EAlgorithmTypeSP._AES128_.ordinal()] yields 3.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.enums.EAlgorithmTypeSP;
import br.com.calmeza.ped.enums.ECheckModeSP;
import br.com.calmeza.ped.enums.EDUKPTDesModeSP;
import br.com.calmeza.ped.enums.EDUKPTMacModeSP;
import br.com.calmeza.ped.enums.EPedKeyTypeSP;
import br.com.calmeza.ped.enums.EPinBlockModeSP;

// Maps PED enum ordinals to the case indices used by switch statements.
public abstract class PedEnumSwitchMaps2
{
    /**
     * Allocated in its own initializer, so it exists before the static block writes its eight
     * entries; the other five tables are blank finals allocated inside the block.
     */
    public static final int[] algorithmTypeOrdinalMap = new int[EAlgorithmTypeSP.values().length];
    public static final int[] desModeOrdinalMap;
    public static final int[] macModeOrdinalMap;
    public static final int[] keyTypeOrdinalMap;
    public static final int[] pinBlockModeOrdinalMap;
    public static final int[] checkModeOrdinalMap;

    /**
     * Each store sits in its own try, so a constant missing from the loaded enum, which raises
     * NoSuchFieldError at the reference, skips only that entry while the rest are still filled;
     * any other error thrown here is not caught and stops class initialization.
     */
    static
    {
        // Numbers restart at 1 in every table; they only need to be distinct within one table,
        // since each table is sized and indexed by a single enum.
        try { algorithmTypeOrdinalMap[EAlgorithmTypeSP._2TDEA_.ordinal()] = 1; }
        catch (NoSuchFieldError ignore) { }

        try { algorithmTypeOrdinalMap[EAlgorithmTypeSP._3TDEA_.ordinal()] = 2; }
        catch (NoSuchFieldError ignore) { }

        try { algorithmTypeOrdinalMap[EAlgorithmTypeSP._AES128_.ordinal()] = 3; }
        catch (NoSuchFieldError ignore) { }

        try { algorithmTypeOrdinalMap[EAlgorithmTypeSP._AES192_.ordinal()] = 4; }
        catch (NoSuchFieldError ignore) { }

        try { algorithmTypeOrdinalMap[EAlgorithmTypeSP._AES256_.ordinal()] = 5; }
        catch (NoSuchFieldError ignore) { }

        try { algorithmTypeOrdinalMap[EAlgorithmTypeSP._HMAC128_.ordinal()] = 6; }
        catch (NoSuchFieldError ignore) { }

        try { algorithmTypeOrdinalMap[EAlgorithmTypeSP._HMAC192_.ordinal()] = 7; }
        catch (NoSuchFieldError ignore) { }

        try { algorithmTypeOrdinalMap[EAlgorithmTypeSP._HMAC256_.ordinal()] = 8; }
        catch (NoSuchFieldError ignore) { }


        // Must be allocated before its first store below; as a blank final it is assigned exactly
        // once, here. Its four entries get 1 to 4.
        desModeOrdinalMap = new int[EDUKPTDesModeSP.values().length];

        try { desModeOrdinalMap[EDUKPTDesModeSP.CBC_DECRYPTION.ordinal()] = 1; }
        catch (NoSuchFieldError ignore) { }

        try { desModeOrdinalMap[EDUKPTDesModeSP.CBC_ENCRYPTION.ordinal()] = 2; }
        catch (NoSuchFieldError ignore) { }

        try { desModeOrdinalMap[EDUKPTDesModeSP.ECB_DECRYPTION.ordinal()] = 3; }
        catch (NoSuchFieldError ignore) { }

        try { desModeOrdinalMap[EDUKPTDesModeSP.ECB_ENCRYPTION.ordinal()] = 4; }
        catch (NoSuchFieldError ignore) { }


        // Nine MAC mode entries numbered 1 to 9 in listing order; for example, MODE_20 is the
        // fourth listed, so its slot holds 4.
        macModeOrdinalMap = new int[EDUKPTMacModeSP.values().length];

        try { macModeOrdinalMap[EDUKPTMacModeSP.MODE_00.ordinal()] = 1; }
        catch (NoSuchFieldError ignore) { }

        try { macModeOrdinalMap[EDUKPTMacModeSP.MODE_01.ordinal()] = 2; }
        catch (NoSuchFieldError ignore) { }

        try { macModeOrdinalMap[EDUKPTMacModeSP.MODE_02.ordinal()] = 3; }
        catch (NoSuchFieldError ignore) { }

        try { macModeOrdinalMap[EDUKPTMacModeSP.MODE_20.ordinal()] = 4; }
        catch (NoSuchFieldError ignore) { }

        try { macModeOrdinalMap[EDUKPTMacModeSP.MODE_21.ordinal()] = 5; }
        catch (NoSuchFieldError ignore) { }

        try { macModeOrdinalMap[EDUKPTMacModeSP.MODE_22.ordinal()] = 6; }
        catch (NoSuchFieldError ignore) { }

        try { macModeOrdinalMap[EDUKPTMacModeSP.MODE_40.ordinal()] = 7; }
        catch (NoSuchFieldError ignore) { }

        try { macModeOrdinalMap[EDUKPTMacModeSP.MODE_41.ordinal()] = 8; }
        catch (NoSuchFieldError ignore) { }

        try { macModeOrdinalMap[EDUKPTMacModeSP.MODE_42.ordinal()] = 9; }
        catch (NoSuchFieldError ignore) { }


        // The largest table: twenty key types numbered 1 to 20 with no gaps or repeats, so each
        // listed type maps to its own case.
        keyTypeOrdinalMap = new int[EPedKeyTypeSP.values().length];

        try { keyTypeOrdinalMap[EPedKeyTypeSP.TMK.ordinal()] = 1; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.AES_TAK.ordinal()] = 2; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.TAK.ordinal()] = 3; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.TDK.ordinal()] = 4; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.TIK.ordinal()] = 5; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.TLK.ordinal()] = 6; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.TPK.ordinal()] = 7; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.TAESK.ordinal()] = 8; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.AES_TIK.ordinal()] = 9; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.AES_TLK.ordinal()] = 10; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.AES_TMK.ordinal()] = 11; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.AES_TPK.ordinal()] = 12; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.SM4_TAK.ordinal()] = 13; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.SM4_TDK.ordinal()] = 14; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.SM4_TMK.ordinal()] = 15; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.SM4_TPK.ordinal()] = 16; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.PPAD_TPK.ordinal()] = 17; }
        catch (NoSuchFieldError ignore) { }

        // Numbering follows listing order only, so AES_TCHDK gets 18 wherever it sits in the
        // enum's own declaration.
        try { keyTypeOrdinalMap[EPedKeyTypeSP.AES_TCHDK.ordinal()] = 18; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.SM2_PUB_KEY.ordinal()] = 19; }
        catch (NoSuchFieldError ignore) { }

        try { keyTypeOrdinalMap[EPedKeyTypeSP.SM2_PVT_KEY.ordinal()] = 20; }
        catch (NoSuchFieldError ignore) { }


        // Four PIN block modes numbered 1 to 4; any other constant of this enum keeps 0.
        pinBlockModeOrdinalMap = new int[EPinBlockModeSP.values().length];

        try { pinBlockModeOrdinalMap[EPinBlockModeSP.HKEPS.ordinal()] = 1; }
        catch (NoSuchFieldError ignore) { }

        try { pinBlockModeOrdinalMap[EPinBlockModeSP.ISO9564_0.ordinal()] = 2; }
        catch (NoSuchFieldError ignore) { }

        try { pinBlockModeOrdinalMap[EPinBlockModeSP.ISO9564_1.ordinal()] = 3; }
        catch (NoSuchFieldError ignore) { }

        try { pinBlockModeOrdinalMap[EPinBlockModeSP.ISO9564_3.ordinal()] = 4; }
        catch (NoSuchFieldError ignore) { }


        // Five check modes numbered 1 to 5, filled last; the class finishes initializing only
        // after this table is written.
        checkModeOrdinalMap = new int[ECheckModeSP.values().length];

        try { checkModeOrdinalMap[ECheckModeSP.KCV_ENCRYPT_0.ordinal()] = 1; }
        catch (NoSuchFieldError ignore) { }

        try { checkModeOrdinalMap[ECheckModeSP.KCV_SM4_ENCRYPT_0.ordinal()] = 2; }
        catch (NoSuchFieldError ignore) { }

        try { checkModeOrdinalMap[ECheckModeSP.KCV_MAC_INPUT_DATA.ordinal()] = 3; }
        catch (NoSuchFieldError ignore) { }

        try { checkModeOrdinalMap[ECheckModeSP.KCV_ENCRYPT_FIX_DATA.ordinal()] = 4; }
        catch (NoSuchFieldError ignore) { }

        // KCV_NONE still gets a non-zero number, 5, so it has its own case instead of sharing the
        // unmapped value 0.
        try { checkModeOrdinalMap[ECheckModeSP.KCV_NONE.ordinal()] = 5; }
        catch (NoSuchFieldError ignore) { }
    }
}
