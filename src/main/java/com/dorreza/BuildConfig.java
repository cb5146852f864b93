package com.dorreza;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dorreza";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "paykit";
  public static final String BUILD_SMART = "PAYKIT";
  public static final int VERSION_CODE = 11201000;
  public static final String VERSION_NAME = "1.12.1";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = Boolean.parseBoolean("false");
  public static final boolean IS_HERMES_ENABLED = Boolean.parseBoolean("false");
}
