package com.daldalio.linkforparents;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.daldalio.linkforparents";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "4.1.3";
  public static final boolean LOG_DEBUG = false;
  public static final String PARENTS_UPDATE = "uploads/fe/app/getParentUpdateInfo.json";
}
