package com.quavitec.user;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.quavitec.user";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
