package com.sytadex.libs.pagseguro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sytadex.libs.pagseguro";
  public static final String BUILD_TYPE = "release";
  public static final boolean ACTIVE = false;
}
