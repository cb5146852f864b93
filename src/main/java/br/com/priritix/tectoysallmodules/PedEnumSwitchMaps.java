/*
 * Builds static lookup tables that turn constants of the PED and comm-manager enums into small
 * case numbers, so that a switch can branch on a plain int. Each array is indexed by a constant's
 * ordinal, is sized by that enum's values().length, and holds the numbers 1 to n for the constants
 * listed here, in listing order. All tables are filled once, during class initialization, by the
 * field initializer and then the static block. Any constant that is not listed, or is absent at
 * runtime, keeps the default int value 0, which matches no case number.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.enums.EUartPortSP;
import br.com.calmeza.ped.enums.EAesCheckModeSP;
import br.com.calmeza.ped.enums.EAlgorithmTypeSP;
import br.com.calmeza.ped.enums.ECheckModeSP;
import br.com.calmeza.ped.enums.ECryptOptSP;
import br.com.calmeza.ped.enums.EDUKPTDesModeSP;
import br.com.calmeza.ped.enums.EDUKPTMacModeSP;
import br.com.calmeza.ped.enums.EDUKPTPinModeSP;
import br.com.calmeza.ped.enums.EFuncKeyModeSP;
import br.com.calmeza.ped.enums.EIdKeycCalcModeSP;
import br.com.calmeza.ped.enums.EPedDesModeSP;
import br.com.calmeza.ped.enums.EPedMacModeSP;
import br.com.calmeza.ped.enums.EPinBlockModeSP;

 /**
  * Abstract and holding only static members, so it is never instantiated; callers read the public
  * arrays directly. The array references are final, but their elements can still be written.
  */
 public abstract class PedEnumSwitchMaps {
    /**
     * Created in its declaration rather than in the static block. Field initializers and static
     * blocks run in textual order, so this array already exists when the first try in the block
     * writes into it. Sizing by values().length keeps every ordinal of the loaded enum in range.
     */
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$ECheckModeSP = new int[ECheckModeSP.values().length];
    /**
     * The remaining tables are blank finals, so Java requires each one to be assigned exactly once
     * in the static block. That is why each new int[...] sits directly before the writes for its
     * enum.
     */
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP;
    public static final int[] $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP;
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EFuncKeyModeSP;
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EIdKeycCalcModeSP;
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EPinBlockModeSP;
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EPedMacModeSP;
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EDUKPTPinModeSP;
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EDUKPTMacModeSP;
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EDUKPTDesModeSP;
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EPedDesModeSP;
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EAlgorithmTypeSP;
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$ECryptOptSP;

    // Ordinal-to-case tables; constants missing at runtime are skipped.
    static {
        // Each write has its own try so that a missing constant costs only its own entry. If
        // KCV_ENCRYPT_FIX_DATA is absent, the other four writes still run. Resolving a constant
        // that the loaded enum lacks raises NoSuchFieldError. If the enum class itself is missing,
        // a different error is raised; it is not caught, and class initialization fails.
        try {
            // Case number 1 goes to whichever slot the ordinal of KCV_ENCRYPT_FIX_DATA selects.
            // For example, if its ordinal were 3, entry [3] would become 1. The numbers 1 to 5
            // follow the order of this listing, not the enum's declaration order.
            $SwitchMap$br$com$calmeza$ped$enums$ECheckModeSP[ECheckModeSP.KCV_ENCRYPT_FIX_DATA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$ECheckModeSP[ECheckModeSP.KCV_MAC_INPUT_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$ECheckModeSP[ECheckModeSP.KCV_NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$ECheckModeSP[ECheckModeSP.KCV_ENCRYPT_0.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$ECheckModeSP[ECheckModeSP.KCV_SM4_ENCRYPT_0.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // EAesCheckModeSP shares constant names with ECheckModeSP but has its own table and its
        // own numbering. KCV_NONE is 1 here but 3 in the table above, so the two arrays are not
        // interchangeable.
        $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP = new int[EAesCheckModeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP[EAesCheckModeSP.KCV_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP[EAesCheckModeSP.KCV_ENCRYPT_0.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP[EAesCheckModeSP.KCV_MAC_INPUT_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAesCheckModeSP[EAesCheckModeSP.KCV_ENCRYPT_FIX_DATA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Port constants are numbered 1 to 14. The numbers are fixed, not counted. If USBCOM30
        // were absent, its write would be skipped, and WIRELESS, USBDEV50, FTDIUSB and USBCCID
        // would still get 11 to 14. The numbering would have a gap instead of shifting.
        $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP = new int[EUartPortSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.COM1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.COM2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.COM19.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.MODEM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.PINPAD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.USBDEV.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.USBHOST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.USBCOM10.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.USBCOM30.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.WIRELESS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.USBDEV50.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.FTDIUSB.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.USBCCID.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // Only two entries. If EFuncKeyModeSP has any other constant, that constant still has a
        // slot, because the array is sized by values().length, but the slot reads 0.
        $SwitchMap$br$com$calmeza$ped$enums$EFuncKeyModeSP = new int[EFuncKeyModeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EFuncKeyModeSP[EFuncKeyModeSP.CLEAR_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EFuncKeyModeSP[EFuncKeyModeSP.CLEAR_LAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // SM4_CBC_ENCRYPT maps to 1 and SM4_ECB_ENCRYPT to 2; every other ordinal reads 0.
        $SwitchMap$br$com$calmeza$ped$enums$EIdKeycCalcModeSP = new int[EIdKeycCalcModeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EIdKeycCalcModeSP[EIdKeycCalcModeSP.SM4_CBC_ENCRYPT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EIdKeycCalcModeSP[EIdKeycCalcModeSP.SM4_ECB_ENCRYPT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // ISO9564_1 gets 1 while ISO9564_0 gets 3, which shows that the case numbers follow
        // listing order, not the names.
        $SwitchMap$br$com$calmeza$ped$enums$EPinBlockModeSP = new int[EPinBlockModeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPinBlockModeSP[EPinBlockModeSP.ISO9564_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPinBlockModeSP[EPinBlockModeSP.HKEPS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPinBlockModeSP[EPinBlockModeSP.ISO9564_0.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPinBlockModeSP[EPinBlockModeSP.ISO9564_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // MODE_01 and MODE_02 get 1 and 2, MODE_00 gets 3, and MODE_03 and MODE_05 follow. A mode
        // that is not listed here, if the enum has one, reads 0.
        $SwitchMap$br$com$calmeza$ped$enums$EPedMacModeSP = new int[EPedMacModeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedMacModeSP[EPedMacModeSP.MODE_01.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedMacModeSP[EPedMacModeSP.MODE_02.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedMacModeSP[EPedMacModeSP.MODE_00.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedMacModeSP[EPedMacModeSP.MODE_03.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedMacModeSP[EPedMacModeSP.MODE_05.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // This enum shares the names HKEPS and ISO9564_0/1 with EPinBlockModeSP, but the numbers
        // differ: HKEPS is 1 here and 2 above. A lookup must use the table of the enum actually
        // being switched on.
        $SwitchMap$br$com$calmeza$ped$enums$EDUKPTPinModeSP = new int[EDUKPTPinModeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTPinModeSP[EDUKPTPinModeSP.HKEPS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTPinModeSP[EDUKPTPinModeSP.AS2805.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTPinModeSP[EDUKPTPinModeSP.HKEPS_INC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTPinModeSP[EDUKPTPinModeSP.ISO9564_0.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTPinModeSP[EDUKPTPinModeSP.ISO9564_1.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTPinModeSP[EDUKPTPinModeSP.ISO9564_2.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTPinModeSP[EDUKPTPinModeSP.AS2805_INC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTPinModeSP[EDUKPTPinModeSP.ISO9564_0_INC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTPinModeSP[EDUKPTPinModeSP.ISO9564_1_INC.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTPinModeSP[EDUKPTPinModeSP.ISO9564_2_INC.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Nine MAC modes, numbered 1 to 9 in ascending order of their names.
        $SwitchMap$br$com$calmeza$ped$enums$EDUKPTMacModeSP = new int[EDUKPTMacModeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTMacModeSP[EDUKPTMacModeSP.MODE_00.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTMacModeSP[EDUKPTMacModeSP.MODE_01.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTMacModeSP[EDUKPTMacModeSP.MODE_02.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTMacModeSP[EDUKPTMacModeSP.MODE_20.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTMacModeSP[EDUKPTMacModeSP.MODE_21.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTMacModeSP[EDUKPTMacModeSP.MODE_22.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTMacModeSP[EDUKPTMacModeSP.MODE_40.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTMacModeSP[EDUKPTMacModeSP.MODE_41.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTMacModeSP[EDUKPTMacModeSP.MODE_42.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Decryption is listed before encryption for both CBC and ECB, which gives 1 to 4.
        $SwitchMap$br$com$calmeza$ped$enums$EDUKPTDesModeSP = new int[EDUKPTDesModeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTDesModeSP[EDUKPTDesModeSP.CBC_DECRYPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTDesModeSP[EDUKPTDesModeSP.CBC_ENCRYPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTDesModeSP[EDUKPTDesModeSP.ECB_DECRYPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EDUKPTDesModeSP[EDUKPTDesModeSP.ECB_ENCRYPTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // DECRYPT is 1 and ENCRYPT is 2, the same order as the DUKPT table, but in a separate
        // array.
        $SwitchMap$br$com$calmeza$ped$enums$EPedDesModeSP = new int[EPedDesModeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedDesModeSP[EPedDesModeSP.DECRYPT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EPedDesModeSP[EPedDesModeSP.ENCRYPT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Eight algorithm types: the two TDEA variants take 1 and 2, the AES sizes take 3 to 5,
        // and the HMAC sizes take 6 to 8.
        $SwitchMap$br$com$calmeza$ped$enums$EAlgorithmTypeSP = new int[EAlgorithmTypeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAlgorithmTypeSP[EAlgorithmTypeSP._2TDEA_.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAlgorithmTypeSP[EAlgorithmTypeSP._3TDEA_.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAlgorithmTypeSP[EAlgorithmTypeSP._AES128_.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAlgorithmTypeSP[EAlgorithmTypeSP._AES192_.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAlgorithmTypeSP[EAlgorithmTypeSP._AES256_.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAlgorithmTypeSP[EAlgorithmTypeSP._HMAC128_.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAlgorithmTypeSP[EAlgorithmTypeSP._HMAC192_.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EAlgorithmTypeSP[EAlgorithmTypeSP._HMAC256_.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // Four cipher modes, numbered CFB 1, OFB 2, CBC 3 and ECB 4.
        $SwitchMap$br$com$calmeza$ped$enums$ECryptOptSP = new int[ECryptOptSP.values().length];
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
            // This is the last write in the block, and class initialization completes after it.
            // The JVM makes other threads that touch the class wait until initialization finishes,
            // so they see the filled tables.
            $SwitchMap$br$com$calmeza$ped$enums$ECryptOptSP[ECryptOptSP.ECB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
