package com.torravel.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torravel.base";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "2.2.0";
  public static final String API_URL_BASE = "http://portal.partner.example/ynpt/";
  public static final String H5_BASE = "http://app.vendor.example/ynyfile/";
  public static final String H5_BASE_TORRAVEL = "https://app.vendor.example/";
  public static final String API_TORRAVEL_BASE = "https://app.vendor.example/yny/";
  public static final int REQUEST_TIME_OUT = 30;
}
