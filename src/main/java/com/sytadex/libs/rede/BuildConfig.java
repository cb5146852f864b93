package com.sytadex.libs.rede;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.sytadex.libs.rede";
  public static final String BUILD_TYPE = "release";
  public static final boolean ACTIVE = false;
}
