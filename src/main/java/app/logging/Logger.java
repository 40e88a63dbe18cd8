package app.logging;

/**
 * Single-method sink; each implementation maps to one Android log level.
 */
public interface Logger {
    void log(String tag, String message);
}
