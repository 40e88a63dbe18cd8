package testing.runner;

import java.io.PrintWriter;
import java.io.StringWriter;

import junit.framework.AssertionFailedError;
import junit.framework.Test;

/**
 * Pairs a test with what it threw.
 */
public class TestFailure {
	public Test failedTest;
	public Throwable thrown;

	public TestFailure(Test failedTest, Throwable thrown) {
		this.failedTest = failedTest;
		this.thrown = thrown;
	}
	/**
	 * Returns the stack trace of the thrown exception.
	 */
	public String getTrace() {
		StringWriter stringWriter = new StringWriter();
		PrintWriter writer = new PrintWriter(stringWriter);
		getException().printStackTrace(writer);
		return stringWriter.toString();
	}

	/**
	 * Returns the message of the thrown exception.
	 */
	public String getMessage2() {
		return getException().getMessage();
	}

	/**
	 * Gets the failed test.
	 */
	public Test getFailedTest() {
		return failedTest;
	}

	/**
	 * Whether the thrown exception is an assertion failure.
	 */
	public boolean isFailure() {
		// An AssertionFailedError is a failure; anything else counts as an error.
		return getException() instanceof AssertionFailedError;
	}

	/**
	 * Gets the thrown exception.
	 */
	public Throwable getException() {
		return thrown;
	}

	/**
	 * Returns a short description of the failure.
	 */
	@Override
	public String toString() {
		// A null thrown makes this throw a NullPointerException.
		return failedTest+": "+thrown.getMessage();
	}
}
