package testing.runner;

/**
 * Like Runnable, but may throw any Throwable, so protect can sort assertion failures from other
 * errors.
 */
public interface ThrowingRunnable {
	void execute() throws Throwable;
}
