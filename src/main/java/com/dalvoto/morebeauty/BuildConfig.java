package com.dalvoto.morebeauty;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvoto.morebeauty";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "V360";
  public static final int VERSION_CODE = 106;
  public static final String VERSION_NAME = "1.0.6";
  public static final String CHANNEL_VALUE = "Default";
}
