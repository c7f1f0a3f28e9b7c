package com.mirovan.android.library.datamodel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "withServerWithRecaptcha";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";

  public static final String FLAVOR_serverInteractions = "withServer";
  public static final String FLAVOR_recaptchaInteractions = "withRecaptcha";

  public static final String LIBRARY_PACKAGE_NAME = "com.mirovan.android.library.datamodel";
}
