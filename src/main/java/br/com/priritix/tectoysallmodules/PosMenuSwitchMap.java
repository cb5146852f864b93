/*
 * Builds, once at class load, a table that turns each listed EPosMenuSP constant's ordinal into a
 * fixed case number from 1 to 42, so switch code keeps working when the enum's runtime ordinals
 * differ. The array is sized from values().length and then filled entry by entry in the order
 * written; unlisted constants keep 0. For example, posMenuOrdinalMap[EPosMenuSP.DATE.ordinal()]
 * yields 5.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.sys.enums.EPosMenuSP;

// Maps EPosMenuSP ordinals to the case indices used by switch statements.
public abstract class PosMenuSwitchMap
{
    /**
     * Created in its initializer, which runs before the static block, so every store below targets
     * an existing array of the right length.
     */
    public static final int[] posMenuOrdinalMap = new int[EPosMenuSP.values().length];

    /**
     * Each of the 42 stores is wrapped separately, so a constant absent from the loaded enum costs
     * only its own entry; NoSuchFieldError is the only error swallowed.
     */
    static
    {
        // Numbers count up by one per line in listing order, with no gaps or repeats, so no two
        // listed constants share a case.
        try { posMenuOrdinalMap[EPosMenuSP.WIFI.ordinal()] = 1; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.BT.ordinal()] = 2; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.SIM.ordinal()] = 3; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.APPS.ordinal()] = 4; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.DATE.ordinal()] = 5; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.ABOUT.ordinal()] = 6; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.MEMORY.ordinal()] = 7; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.BATTERY.ordinal()] = 8; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.DISPLAY.ordinal()] = 9; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.STORAGE.ordinal()] = 10; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.LANGUAGE.ordinal()] = 11; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.SECURITY.ordinal()] = 12; }
        catch (NoSuchFieldError ignore) { }

        // Ordinals are unique within an enum, so each store writes a distinct slot and no store
        // can overwrite another.
        try { posMenuOrdinalMap[EPosMenuSP.DATA_USAGE.ordinal()] = 13; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.NOTIFICATION.ordinal()] = 14; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.ACCESSIBILITY.ordinal()] = 15; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.LOCATION.ordinal()] = 16; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.PRINTING.ordinal()] = 17; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.MORE.ordinal()] = 18; }
        catch (NoSuchFieldError ignore) { }

        // Numbering ignores name groups: QS_BT gets 19, while GOOGLE, listed between it and
        // QS_DND, gets 20.
        try { posMenuOrdinalMap[EPosMenuSP.QS_BT.ordinal()] = 19; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.GOOGLE.ordinal()] = 20; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_DND.ordinal()] = 21; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_LTE.ordinal()] = 22; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_WIFI.ordinal()] = 23; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_EDIT.ordinal()] = 24; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_DATA.ordinal()] = 25; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_CAST.ordinal()] = 26; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.PRIVACY.ordinal()] = 27; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.UPDATES.ordinal()] = 28; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.ACCOUNTS.ordinal()] = 29; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.PASSWORD.ordinal()] = 30; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_SAVER.ordinal()] = 31; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_BATTERY.ordinal()] = 32; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_HOTSPOT.ordinal()] = 33; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_SETTING.ordinal()] = 34; }
        catch (NoSuchFieldError ignore) { }

        // GL_AIRPLANE (35) and QS_AIRPLANE (36) are separate constants and so get separate
        // numbers.
        try { posMenuOrdinalMap[EPosMenuSP.GL_AIRPLANE.ordinal()] = 35; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_AIRPLANE.ordinal()] = 36; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_LOCATION.ordinal()] = 37; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_ROTATION.ordinal()] = 38; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_FLASHLIGHT.ordinal()] = 39; }
        catch (NoSuchFieldError ignore) { }

        // Position alone decides the number; RKI_DOWNLOAD is listed fortieth, so its slot holds
        // 40.
        try { posMenuOrdinalMap[EPosMenuSP.RKI_DOWNLOAD.ordinal()] = 40; }
        catch (NoSuchFieldError ignore) { }

        try { posMenuOrdinalMap[EPosMenuSP.QS_INVERSION.ordinal()] = 41; }
        catch (NoSuchFieldError ignore) { }

        // Last and highest entry, 42, which equals the count of listed constants because numbering
        // starts at 1 without gaps.
        try { posMenuOrdinalMap[EPosMenuSP.BT_TETHER.ordinal()] = 42; }
        catch (NoSuchFieldError ignore) { }
    }
}
