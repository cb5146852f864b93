/*
 * Builds a table from each EChannelTypeSP ordinal to a small case number (BT 1, LAN 2, MOBILE 3,
 * WIFI 4), so a switch can branch on the table entry instead of on the enum itself.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.enums.EChannelTypeSP;

public abstract class ChannelTypeSwitchMap {

    /**
     * Sized to the enum's constant count so every ordinal is a valid index; any constant not
     * assigned below reads as 0.
     */
    public static final /* synthetic */ int[] $SwitchMap$br$com$calmeza$commmanager$enums$EChannelTypeSP = new int[EChannelTypeSP.values().length];

    static {
        // Each assignment has its own try so that a constant missing from the enum at run time,
        // which raises NoSuchFieldError, skips only its own entry and leaves it at 0.
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EChannelTypeSP[EChannelTypeSP.BT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EChannelTypeSP[EChannelTypeSP.LAN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EChannelTypeSP[EChannelTypeSP.MOBILE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EChannelTypeSP[EChannelTypeSP.WIFI.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
