package com.rd.cfx;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rd.cfx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app";
  public static final int VERSION_CODE = 170;
  public static final String VERSION_NAME = "2.0.6";
    public static final boolean ENABLE_FLAG = false;
}
