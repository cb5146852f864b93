/*
 * Fixed build constants for this library: a non-debug release build, with its application id,
 * flavor, version code and version name.
 */
package br.com.quaneren.posmp_api;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.com.quaneren.posmp_api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "partners";
  public static final int VERSION_CODE = 106;
  public static final String VERSION_NAME = "1.01.06";
}
