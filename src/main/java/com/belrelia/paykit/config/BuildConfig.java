package com.belrelia.paykit.config;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.belrelia.paykit.config";
    public static final String BUILD_TYPE = "release";
    public static final String API_PARAMETER_MANAGER_DEFAULT = "https://dev.payhost.example/params/";
    public static final String API_PARAMETER_MANAGER_HML = "https://hml.payhost.example/params/";
    public static final String API_PARAMETER_MANAGER_PRD = "https://payhost.example/params/";
    public static final String VERSION = "2.0.0.84r";
}
