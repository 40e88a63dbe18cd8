package testing.runner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import junit.framework.AssertionFailedError;
import junit.framework.Test;
import junit.framework.TestCase;

public class TestResult {
	public List<TestFailure> failures;
	public List<TestFailure> errors;
	public List<TestListener> listeners;
	public int runCount = 0;
	public boolean stopped= false;

	public TestResult() {
		failures = new ArrayList<TestFailure>();
		errors = new ArrayList<TestFailure>();
		listeners = new ArrayList<TestListener>();
	}

	public synchronized void addError(Test test, Throwable t) {
		errors.add(new TestFailure(test, t));
		for (TestListener each: getListeners())
			each.addError(test, t);
	}
	public synchronized void addFailure(Test test, AssertionFailedError t) {
		failures.add(new TestFailure(test, t));
		for (TestListener each: getListeners()) {
			each.addFailure(test, t);
		}
	}

	public synchronized void addListener(TestListener listener) {
		listeners.add(listener);
	}

	/**
	 * Returns a copy made under the lock, so a listener may add or remove listeners while being
	 * notified.
	 */
	public final synchronized List<TestListener> getListeners() {
		List<TestListener> elements= new ArrayList<TestListener>();
		elements.addAll(listeners);
		return elements;
	}

	public void endTest(Test test) {
		for (TestListener each: getListeners()) {
			each.endTest(test);
		}
	}

	public synchronized int errorCount() {
		return errors.size();
	}

	public synchronized Enumeration<TestFailure> getErrors() {
		return Collections.enumeration(errors);
	}

	public synchronized int failureCount() {
		return failures.size();
	}

	public synchronized Enumeration<TestFailure> getFailures() {
		return Collections.enumeration(failures);
	}

	public synchronized void removeListener(TestListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Start, body and end always run in that order. protect turns anything the body throws into a
	 * recorded failure or error, so endTest still runs.
	 */
	public void run(final TestCase test) {
		startTest(test);
		protect(test, new ThrowingRunnable() { // 实际执行测试的地方
			@Override
			public void execute() throws Throwable {
				test.runBare();
			}
		});
		endTest(test);
	}

	public synchronized int getRunCount() {
		return runCount;
	}

	/**
	 * AssertionFailedError is recorded as a failure, other Throwables as errors.
	 */
	public void protect(Test test, ThrowingRunnable protectable) {
		try {
			protectable.execute();
		} catch (AssertionFailedError e) {
			addFailure(test, e);
		} catch (ThreadDeath e) {
			// Rethrown so stopping a thread is never recorded as a test error.
			throw e; // don't catch ThreadDeath by accident
		} catch (Throwable e) {
			addError(test, e);
		}
	}

	public synchronized boolean shouldStop() {
		return stopped;
	}
	/**
	 * Informs the result that a test was started.
	 */
	public void startTest(Test test) {
		// Called outside the lock; only the counter update needs it.
		final int count= test.countTestCases();
		synchronized(this) { // 这里是一个同步代码块，获取就是一个对象锁
			runCount+= count;
		}
		for (TestListener each : getListeners())
			each.startTest(test);
	}

	/**
	 * Marks that the test run should stop.
	 */
	public synchronized void stop() {
		stopped= true;
	}

	/**
	 * True only when neither failures nor errors were recorded; a run with zero tests also counts.
	 */
	public synchronized boolean wasSuccessful() {
		return failureCount() == 0 && errorCount() == 0;
	}
}
