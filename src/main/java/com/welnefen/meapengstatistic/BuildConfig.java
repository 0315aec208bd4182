package com.welnefen.meapengstatistic;

public final class BuildConfig {
    public static final Long CONNECT_TIMEOUT = 15L;
}
