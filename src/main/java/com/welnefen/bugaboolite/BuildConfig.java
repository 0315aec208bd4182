package com.welnefen.bugaboolite;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.welnefen.bugaboolite";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 57;
  public static final String VERSION_NAME = "2.1.4";
}
