package app.api;

/**
 * Compile-time constants, inlined into callers when built.
 */
public final class AppConfig {
    public static final String BASE_URL = "https://api.rental.example/";
    public static final String PACKAGE_NAME = "com.gardevik.base";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
