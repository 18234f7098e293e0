package com.dortano.haoban2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dortano.haoban2";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "OnLine";
  public static final int VERSION_CODE = 23;
  public static final String VERSION_NAME = "2.1.82";
  public static final boolean SERVER_SWITCH_ENABLE = false;
}
