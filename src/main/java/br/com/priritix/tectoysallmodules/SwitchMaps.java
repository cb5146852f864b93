/*
 * Builds lookup tables that turn a constant of one of five enum types into a small case number.
 * Each array has one slot per constant of its enum, indexed by ordinal(). Listed constants get
 * consecutive numbers from 1, and every other slot keeps Java's default 0. A switch on
 * table[value.ordinal()] can then branch on these numbers, so its case labels depend on the names
 * listed here rather than on constant positions in the enum loaded at run time. This class fills
 * the tables only in its static initializer, once, when it is first initialized.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.sys.enums.ECustResReturns;
import br.com.calmeza.sys.enums.EBeepModeSP;
import br.com.calmeza.sys.enums.ELocationModeSP;
import br.com.calmeza.sys.enums.ENavigationKeySP;

import com.dorvafen.spiralis.sys.enums.ESysReturnsSP;

/**
 * All members are static and the class is abstract, so it is not instantiated directly; it is used
 * only through its tables.
 */
public abstract class SwitchMaps {
    /**
     * Sized in its declaration because field initializers and the static block run in source
     * order, so this array exists before the block's first write. Its length equals
     * ESysReturnsSP.values().length, so every ordinal of that enum is a valid index.
     */
    public static final int[] $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP = new int[ESysReturnsSP.values().length];
    /**
     * Left unassigned here; each of these four final fields gets its single assignment in the
     * static block, just before its first entry is written.
     */
    public static final int[] $SwitchMap$br$com$calmeza$sys$enums$ELocationModeSP;
    public static final int[] $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP;
    public static final int[] $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP;
    public static final int[] $SwitchMap$br$com$matriz$sys$enums$ECustResReturns;

    static {
        // Each write sits in its own try. If the enum loaded at run time lacks a constant of this
        // name, the resulting NoSuchFieldError skips only that slot, which stays 0. Class
        // initialization does not fail, and the remaining constants are still filled.
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.UNAVAILABLE_PARAMETER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.SERVICE_UNAVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.METHOD_UNAVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.INVALID_PARAMETER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.NO_PERMISSION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // SUCCESS stores 6 at index SUCCESS.ordinal(). If SUCCESS had ordinal 0, table[0]
            // would hold 6, and a switch reading table[SUCCESS.ordinal()] would take its case 6
            // wherever SUCCESS sits in the enum.
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.SUCCESS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.TIMEOUT_ERR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.INSTALL_FAIL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.READ_DATA_FAIL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.GET_SUBID_ERROR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.UNINSTALL_FAILED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.UPDATE_MODEM_ERR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.UPDATE_UNZIP_ERR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.UPDATE_VERIFY_ERR.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.UPDATE_PACKAGE_ERR.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.UPDATE_UNKNOWN_ERR.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.FILE_NOT_READ_EXIST.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.UPDATE_CUSTOMER_ERR.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.UPDATE_RPC_OPEN_ERR.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.UPDATE_WRITE_PUK_ERR.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.INSTALL_FAILED_NO_SPACE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.PKG_OR_CLASS_NAME_ERROR.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.UPDATE_PERMISSION_ERROR.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.UPDATE_WRITE_SP_IMG_ERR.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.NO_USBSECURITY_PERMISSION.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.UNINSTALL_FAILED_APP_NOT_FOUND.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.UNINSTALL_FAILED_NO_PERMISSION.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.INSTALL_FAILED_VERSION_DOWNGRADE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.INSTALL_FAILED_VERIFICATION_FAILURE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.INSTALL_PARSE_FAILED_NO_CERTIFICATES.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.INSTALL_FAILED_PERMISSION_MODEL_DOWNGRADE.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        // SERVICE_NOT_AVAILABLE takes 32, the last number. Any ESysReturnsSP constant not listed
        // reads 0, matches no case, and falls to a switch's default branch.
        try {
            $SwitchMap$com$dorvafen$spiralis$sys$enums$ESysReturnsSP[ESysReturnsSP.SERVICE_NOT_AVAILABLE.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        // ELocationModeSP is sized at this point in the static block, and its three listed
        // constants map to 1, 2 and 3.
        $SwitchMap$br$com$calmeza$sys$enums$ELocationModeSP = new int[ELocationModeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ELocationModeSP[ELocationModeSP.DEVICE_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ELocationModeSP[ELocationModeSP.HIGH_PRECISION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ELocationModeSP[ELocationModeSP.LOW_POWER_CONSUMPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Each of the seven navigation-key constants gets its own number from 1 to 7. A combined
        // constant such as BACK_HOME_RECENT is a separate entry, not built from the numbers of
        // BACK, HOME and RECENT.
        $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP = new int[ENavigationKeySP.values().length];
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.HOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.RECENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.BACK_HOME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.BACK_RECENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.RECENT_HOME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.BACK_HOME_RECENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The eight FREQUENCE constants map to numbers one above the digit in each name, so
        // FREQUENCE_0 gives 1 and FREQUENCE_7 gives 8. Numbering starts at 1 so that 0 keeps
        // meaning "not listed".
        $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP = new int[EBeepModeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_6.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP[EBeepModeSP.FREQUENCE_7.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The last table: CR_SUCCESS gets 1, and the error and invalid constants follow as 2 to 6.
        // Only NoSuchFieldError is caught, so a missing enum class still stops initialization of
        // SwitchMaps.
        $SwitchMap$br$com$matriz$sys$enums$ECustResReturns = new int[ECustResReturns.values().length];
        try {
            $SwitchMap$br$com$matriz$sys$enums$ECustResReturns[ECustResReturns.CR_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ECustResReturns[ECustResReturns.CR_ERR_SIGN_MISMATCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ECustResReturns[ECustResReturns.CR_ERR_NAME_ILLEGAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ECustResReturns[ECustResReturns.CR_ERR_FILE_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ECustResReturns[ECustResReturns.CR_ERR_FILE_OPERATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // A switch reading any of these tables needs no bounds check. The index always comes
            // from ordinal() of the same enum whose values() length sized that table.
            $SwitchMap$br$com$matriz$sys$enums$ECustResReturns[ECustResReturns.CR_INVALID.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
