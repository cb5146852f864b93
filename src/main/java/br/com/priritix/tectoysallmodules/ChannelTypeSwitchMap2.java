package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.enums.EChannelTypeSP;

/**
 * Switch map from the framework's EChannelTypeSP ordinals
 * to case indexes.
 *
 * Usage: ChannelTypeSwitchMap2.channelTypeOrdinals[ channelType.ordinal() ]
 */
public abstract class ChannelTypeSwitchMap2 {
    /**
     * Index by ordinal(); BT=1, WIFI=2, MOBILE=3, LAN=4, and 0 means no case.
     */
    public static final int[] channelTypeOrdinals;

    static {
        // Initialize ordinals array with enough space for all enum values
        channelTypeOrdinals = new int[EChannelTypeSP.values().length];
        // If a constant is missing from the enum at runtime, NoSuchFieldError leaves its slot at
        // 0, so the switch takes its default branch instead of failing class initialisation.
        try {
            channelTypeOrdinals[EChannelTypeSP.BT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // BT not defined, leave default 0
        }
        try {
            channelTypeOrdinals[EChannelTypeSP.WIFI.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // WIFI not defined, leave default 0
        }
        try {
            channelTypeOrdinals[EChannelTypeSP.MOBILE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            // MOBILE not defined, leave default 0
        }
        try {
            channelTypeOrdinals[EChannelTypeSP.LAN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
            // LAN not defined, leave default 0
        }
    }
}
