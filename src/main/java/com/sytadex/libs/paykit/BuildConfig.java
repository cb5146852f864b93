package com.sytadex.libs.paykit;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.sytadex.libs.paykit";
  public static final String BUILD_TYPE = "release";
  public static final String ACQUIRER = "sitef";
  public static final String ACQUIRER_VERSION = "2.0.0.84r";
  public static final String CORE = "sitef";
  public static final String CORE_VERSION = "2.0.0.84r";
  public static final String COMMON_VERSION = "2.0.0.84r";
  public static final String CONFIG_VERSION = "2.0.0.84r";
  public static final String UI_VERSION = "2.0.0.84r";
  public static final String HML_ID = "HML-XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX";
  public static final boolean ENABLED = true;
  public static final String PRD_ID = "PRD-XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX";
}
