/*
 * Builds five lookup arrays, one per enum, in a single static initializer that runs once when the
 * class is first initialized. Each array is indexed by a constant's ordinal and holds a fixed case
 * number starting at 1, so code that switches on these enums gets stable numbers even if the
 * enums' declaration order differs. Each array is allocated before any of its slots is written.
 * Slots that are never written keep the int default of 0. Only NoSuchFieldError is caught, so a
 * missing enum type fails initialization of the whole class.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.sys.enums.ESysReturns;
import br.com.calmeza.ped.enums.EBeepVolume;
import br.com.calmeza.sys.enums.EBeepModeSP;
import br.com.calmeza.sys.enums.ENavigationKeySP;
import br.com.calmeza.sys.enums.EPosMenuSP;

// Ordinal-to-case tables used by switch statements over these enums.
public abstract class SwitchMapHolder {
    /**
     * One slot per EBeepVolume constant because the length comes from values().length, so every
     * ordinal, including one for a constant not listed below, is a valid index.
     */
    public static final int[] $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume = new int[EBeepVolume.values().length];
    /**
     * This and the next three final fields have no initializer, so the static block must assign
     * each one exactly once. It does so just before filling that array.
     */
    public static final int[] $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP;
    /**
     * Holds case numbers for ESysReturns constants and is allocated further down, after the
     * EPosMenuSP table is filled.
     */
    public static final int[] $SwitchMap$br$com$matriz$sys$enums$ESysReturns;
    public static final int[] $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP;
    public static final int[] $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP;

    static {
        // Every entry below follows the same pattern: one assignment inside its own try. If the
        // enum present at run time lacks a constant, the reference throws NoSuchFieldError. The
        // catch skips only that slot, which stays 0, and the remaining entries are still filled.
        try {
            // Whatever ordinal VOLUME_0 has, that slot receives 1. Case numbers are independent of
            // ordinals: if VOLUME_0 were declared fifth, slot 4 would hold 1.
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_6.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_7.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_8.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_9.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_10.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_11.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_12.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_13.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_14.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // Last EBeepVolume entry. Sixteen constants, VOLUME_0 to VOLUME_15, map to case
            // numbers 1 to 16, each one more than the constant's suffix.
            $SwitchMap$br$com$calmeza$ped$enums$EBeepVolume[EBeepVolume.VOLUME_15.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // Allocated only after the EBeepVolume entries. Writing into this field before this line
        // would dereference null and abort class initialization.
        $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP = new int[EPosMenuSP.values().length];
        try {
            // EPosMenuSP case numbers follow the alphabetical order of the constant names listed,
            // starting with ABOUT at 1. They do not follow the enum's ordinals.
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.ABOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.ACCESSIBILITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.ACCOUNTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.APPS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.BATTERY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.BT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.BT_TETHER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.DATA_USAGE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.DATE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.DISPLAY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // GL_AIRPLANE (11) and QS_AIRPLANE (21) are separate constants with separate case
            // numbers, so a switch can treat them differently.
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.GL_AIRPLANE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.GOOGLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.LANGUAGE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.LOCATION.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.MEMORY.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.MORE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.NOTIFICATION.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.PASSWORD.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.PRINTING.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.PRIVACY.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_AIRPLANE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_BATTERY.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_BT.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_CAST.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_DATA.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_DND.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_EDIT.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_FLASHLIGHT.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_HOTSPOT.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_INVERSION.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_LOCATION.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_LTE.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_ROTATION.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_SAVER.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_SETTING.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.QS_WIFI.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.RKI_DOWNLOAD.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.SECURITY.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.SIM.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.STORAGE.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.UPDATES.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            // Last EPosMenuSP entry. The table lists 42 constants, numbered 1 through 42 without
            // gaps.
            $SwitchMap$br$com$calmeza$sys$enums$EPosMenuSP[EPosMenuSP.WIFI.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        // Allocated after the EPosMenuSP table is complete and sized from
        // ESysReturns.values().length, so any ordinal fits.
        $SwitchMap$br$com$matriz$sys$enums$ESysReturns = new int[ESysReturns.values().length];
        try {
            // ESysReturns entries are also numbered in alphabetical order of the names listed,
            // from FILE_NOT_READ_EXIST at 1.
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.FILE_NOT_READ_EXIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.GET_SUBID_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.INSTALL_FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.INSTALL_FAILED_NO_SPACE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.INSTALL_FAILED_PERMISSION_MODEL_DOWNGRADE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.INSTALL_FAILED_VERIFICATION_FAILURE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.INSTALL_FAILED_VERSION_DOWNGRADE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.INSTALL_PARSE_FAILED_NO_CERTIFICATES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.INVALID_PARAMETER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.METHOD_UNAVAILABLE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.NO_PERMISSION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.NO_USBSECURITY_PERMISSION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.PKG_OR_CLASS_NAME_ERROR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.READ_DATA_FAIL.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.SERVICE_UNAVAILABLE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // SUCCESS receives case number 16 because of its alphabetical position, not because of
            // its ordinal. A slot holding 0 therefore cannot be confused with SUCCESS or any other
            // listed constant.
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.SUCCESS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.TIMEOUT_ERR.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.UNAVAILABLE_PARAMETER.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.UNINSTALL_FAILED.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.UNINSTALL_FAILED_APP_NOT_FOUND.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.UNINSTALL_FAILED_NO_PERMISSION.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.UPDATE_CUSTOMER_ERR.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.UPDATE_MODEM_ERR.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.UPDATE_PACKAGE_ERR.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.UPDATE_PERMISSION_ERROR.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.UPDATE_RPC_OPEN_ERR.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.UPDATE_UNKNOWN_ERR.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.UPDATE_UNZIP_ERR.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.UPDATE_VERIFY_ERR.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.UPDATE_WRITE_PUK_ERR.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            // Last ESysReturns entry. The table lists 31 constants, numbered 1 through 31.
            $SwitchMap$br$com$matriz$sys$enums$ESysReturns[ESysReturns.UPDATE_WRITE_SP_IMG_ERR.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        // Allocated after the ESysReturns table is filled, with one slot per EBeepModeSP constant.
        $SwitchMap$br$com$calmeza$sys$enums$EBeepModeSP = new int[EBeepModeSP.values().length];
        try {
            // FREQUENCE_0 through FREQUENCE_7 map to 1 through 8. Numbering starts at 1, so 0
            // stays distinct from every listed constant and marks slots that were never written.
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
        // Last array to be allocated. After this line all five final fields hold non-null arrays.
        $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP = new int[ENavigationKeySP.values().length];
        try {
            // These three constants are numbered in the order listed, not alphabetically: HOME 1,
            // BACK 2, RECENT 3.
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Final statement of the initializer. Once it completes, the tables are not written
            // again here. Any code that writes to these public arrays would change the case number
            // seen by every switch that reads them.
            $SwitchMap$br$com$calmeza$sys$enums$ENavigationKeySP[ENavigationKeySP.RECENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
