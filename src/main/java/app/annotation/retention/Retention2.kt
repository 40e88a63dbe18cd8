package app.annotation.retention

/**
 * Kotlin orders entries by declaration, so compareTo gives SOURCE < BINARY < RUNTIME.
 */
enum class Retention2 {
    SOURCE,
    BINARY,
    RUNTIME,
}
