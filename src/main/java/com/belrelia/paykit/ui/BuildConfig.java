package com.belrelia.paykit.ui;

public final class BuildConfig {
    // The processing screen draws its rotating spinner only when this is on.
    public static final boolean enableHardwareAcceleration = true;
}
