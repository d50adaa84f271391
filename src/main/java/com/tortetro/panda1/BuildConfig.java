package com.tortetro.panda1;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.tortetro.panda.ewan";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "ewan";
    public static final int VERSION_CODE = 181;
    public static final String VERSION_NAME = "1.1.76";
}
