package com.ch7.bbtvlibrary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ch7.bbtvlibrary";
  public static final String BUILD_TYPE = "release";
  public static final String IMAGE_RESIZER_BUGABOO_URL = "https://api.media-one.example/images/thumb/index.php";
  public static final String IMAGE_RESIZER_CH7_URL = "http://api.media-two.example/images/thumb/index.php";
}
