package app.error;

public final class ThrowableUtils {

    /**
     * Throws NullPointerException when source is null; no null check is made here.
     */
    public static Throwable extractThrowable(ThrowableSource source) {
        return source.getThrowable();
    }
}
