package router;

/**
 * Build-time constants. DEBUG is fixed to false.
 */
public final class RouterConfig {
  public static final String PACKAGE_NAME = "com.therouter";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "unspecified";

  public static final boolean DEBUG = false;
}
