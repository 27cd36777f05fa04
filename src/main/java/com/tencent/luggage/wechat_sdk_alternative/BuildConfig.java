package com.tencent.luggage.wechat_sdk_alternative;

/**
 * Automatically generated file. DO NOT MODIFY
 *
 * 注意。这个类是程序生成的，不要修改这个类。
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.tencent.luggage.wechat_sdk_alternative";
  public static final String BUILD_TYPE = "release";
  public static final int CLIENT_VERSION = 671095856;
  public static final boolean SUPPORT_GAME = true;
}
