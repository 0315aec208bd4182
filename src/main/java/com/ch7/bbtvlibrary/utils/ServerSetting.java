package com.ch7.bbtvlibrary.utils;

/**
 * The one server setting. When the JVM system property {@value #PROPERTY} holds a base such as
 * "http://127.0.0.1:8080", every server URL the code names keeps its path and query and takes that
 * scheme, host and port instead; unset, the given URLs stand.
 */
public final class ServerSetting {
    public static final String PROPERTY = "bbtv.server";

    private ServerSetting() {
    }

    public static String url(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty() || url == null) return url;
        int scheme = url.indexOf("://");
        if (scheme < 0) return url;
        int path = url.indexOf('/', scheme + 3);
        return base.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }
}
