package com.dorvador.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.dorvador.api";
  public static final String LIBRARY_PACKAGE_NAME = "com.dorvador.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ofdAndPdfSupport";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "3.0";
  public static final String SUWLL_NATIVE_VERSION_NAME = "3.0_20230710";
}
