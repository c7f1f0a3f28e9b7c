package com.mirovan.android.library.network;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mirovan.android.library.network";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "withServerWithRecaptcha";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  // Fields from product flavor: withRecaptcha
  public static final String FLAVOR_recaptchaInteractions = "withRecaptcha";
  // Fields from product flavor: withServer
  public static final String FLAVOR_serverInteractions = "withServer";
}
