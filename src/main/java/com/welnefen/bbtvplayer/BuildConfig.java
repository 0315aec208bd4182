package com.welnefen.bbtvplayer;

public final class BuildConfig {
    public static final String BUGABOO_API_URL = "https://app.media-app.example/api/";
    public static final String BUGABOO_IMAGE_RESIZER_URL = "https://api.media-service.example/images/thumb/index.php";
    public static final String BUILD_TYPE = "release";
    public static final String CH7_IMAGE_RESIZER_URL = "http://api.tv-channel.example/images/thumb/index.php";
    public static final Long CONNECT_TIMEOUT = 15L;
    public static final boolean DEBUG = false;
    public static final String DRM_LICENSE_URL = "https://drm.media-service.example/api/wv/proxy";
    public static final String LIBRARY_PACKAGE_NAME = "com.welnefen.bbtvplayer";
}
