/*
 * Mutable holder carrying an enabled flag, a numeric code and a message together.
 */
package app.util;

public final class StatusResult {
    public boolean enabled;
    public int code;
    public String message;

    public StatusResult(boolean enabled, int code, String message) {
        this.enabled = enabled;
        this.code = code;
        this.message = message;
    }
}
