package com.sytadex.libs.stone;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.sytadex.libs.stone";
  public static final String BUILD_TYPE = "release";
  public static final boolean ACTIVE = false;
}
