package br.com.brariren;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "br.com.brariren";
  public static final String BUILD_TYPE = "debug";
}
