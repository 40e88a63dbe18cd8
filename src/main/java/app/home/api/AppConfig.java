package app.home.api;

/**
 * Build constants for a release build; DEBUG is fixed false.
 */
public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gardevik.homemodule";
  public static final String BUILD_TYPE = "release";
}
