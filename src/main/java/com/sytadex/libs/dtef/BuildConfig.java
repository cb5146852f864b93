package com.sytadex.libs.dtef;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sytadex.libs.dtef";
  public static final String BUILD_TYPE = "release";
  public static final boolean ACTIVE = false;
}
