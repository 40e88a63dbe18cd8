package testing.runner;

import junit.framework.AssertionFailedError;
import junit.framework.Test;

/**
 * Receives events from TestResult. Each notification goes to a snapshot copy of the listener list.
 */
public interface TestListener {
	void addError(Test test, Throwable t);
	void addFailure(Test test, AssertionFailedError t);
	void endTest(Test test);
	void startTest(Test test);
}
