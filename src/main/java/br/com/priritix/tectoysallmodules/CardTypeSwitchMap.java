package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.enums.EPedTypeSP;
import br.com.calmeza.picc.enums.EPiccTypeSP;

/**
 * Switch maps from EPiccTypeSP and EPedTypeSP ordinals
 * to case indexes.
 */
public abstract class CardTypeSwitchMap {
    /**
     * Index by EPiccTypeSP ordinal: INTERNAL=1, EXTERNAL=2, and 0 means no case.
     */
    public static final int[] piccTypeOrdinals;
    /**
     * Index by EPedTypeSP ordinal: INTERNAL=1, EXTERNAL_TYPEA..C=2..4, and 0 means no case.
     */
    public static final int[] pedTypeOrdinals;

    static {
        // Initialize PICC type ordinal mapping
        piccTypeOrdinals = new int[EPiccTypeSP.values().length];
        // Each entry has its own try block, so one missing constant does not stop the remaining
        // entries from being filled.
        try {
            piccTypeOrdinals[EPiccTypeSP.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // internal values not supported, leave default
        }
        try {
            piccTypeOrdinals[EPiccTypeSP.EXTERNAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // external values not supported, leave default
        }

        // Initialize PED type ordinal mapping
        pedTypeOrdinals = new int[EPedTypeSP.values().length];
        // Sized from the runtime enum, so every ordinal fits in the array even when constants are
        // added.
        try {
            pedTypeOrdinals[EPedTypeSP.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // internal values not supported, leave default
        }
        try {
            pedTypeOrdinals[EPedTypeSP.EXTERNAL_TYPEA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // external typeA not supported, leave default
        }
        try {
            pedTypeOrdinals[EPedTypeSP.EXTERNAL_TYPEB.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            // external typeB not supported, leave default
        }
        try {
            pedTypeOrdinals[EPedTypeSP.EXTERNAL_TYPEC.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
            // external typeC not supported, leave default
        }
    }
}
