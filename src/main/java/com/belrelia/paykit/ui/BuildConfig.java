package com.belrelia.paykit.ui;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.belrelia.paykit.ui";
    public static final String BUILD_TYPE = "release";
    // The processing screen draws its rotating spinner only when this is on.
    public static final boolean enableHardwareAcceleration = true;
}
