/*
 * Holds constants only; the private constructor below stops instances from being made.
 */
package com.calmeza.pos.sdk;

/**
 * Build-wide switches of the POS SDK.
 */
public final class PosConstants {
    /** Debug logging of the SDK's client classes. */
    public static final boolean DEBUG = false;

    private PosConstants() {
    }
}
