package testing.runner;

import junit.framework.Test;

/**
 * A JUnit3 placeholder for one description. It counts as a single test but cannot run.
 */
public class StubTest implements Test, kb1.b_2 {

    public final kb1.c_2 description;

    public StubTest(kb1.c_2 description) {
        this.description = description;
    }

    @Override public kb1.c_2 a() {
        return description;
    }

    @Override public int countTestCases() {
        return 1;
    }

    @Override public void run(TestResult result) {
        // Always throws; only its description and count are used.
        throw new RuntimeException("This test stub created only for informational purposes.");
    }

    @Override public String toString() {
        return a().toString();
    }

}
