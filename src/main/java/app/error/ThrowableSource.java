package app.error;

/**
 * @see ThrowableUtils
 */
public abstract class ThrowableSource {
    /**
     * Implementations supply the throwable; ThrowableUtils reads it only through this method.
     */
    public abstract Throwable getThrowable();

}
