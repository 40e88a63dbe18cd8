package app.config3;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gardevik.hire";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 268;
  public static final String VERSION_NAME = "2.6.8";
}
