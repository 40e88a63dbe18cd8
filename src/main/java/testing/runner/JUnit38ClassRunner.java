package testing.runner;

import java.util.List;

import junit.framework.Test;

import org.junit.Ignore;
import org.junit.runner.manipulation.NoTestsRemainException;

/**
 * Adapts a JUnit4 test class to the JUnit3 {@link Test} interface.
 */
public class JUnit38ClassRunner implements Test, lb1.b_2, lb1.c_2, kb1.b_2 {

    public final TestMap testMap;
    public final kb1.h_2 suite;
    public final Class<?> testClass;

    public JUnit38ClassRunner(Class<?> klass) {
        // Shares the single TestMap, so every runner gets the same Test object for a description.
        this(klass, TestMap.getInstance());
    }

    @Override
    public kb1.c_2 a() {
        return pruneIgnored(suite.a());
    }

    /**
     * Returns a copy of the tree. Ignored nodes are replaced, and children for which r() is true
     * are dropped.
     */
    public final kb1.c_2 pruneIgnored(kb1.c_2 description) {
        if (isIgnored(description)) {
            return kb1.c_2.h;
        }
        kb1.c_2 cloned= description.b();
        for (kb1.c_2 each: description.m()) {
            kb1.c_2 child = pruneIgnored(each);
            if (!child.r())
                cloned.a(child);
        }
        return cloned;
    }

    public JUnit38ClassRunner(Class<?> klass, TestMap testMap) {
        this.testMap = testMap;
        this.testClass = klass;
        this.suite = kb1.f_2.b(klass).h();
    }

    @Override
    public void b(lb1.a_2 filter) throws NoTestsRemainException {
        filter.a(suite);
    }

    @Override
    public void c(lb1.d_2 sorter) {
        sorter.a(suite);
    }

    @Override
    public int countTestCases() {
        return suite.e();
    }

    public Class<?> getTestClass() {
        return testClass;
    }

    public List<Test> getTests() {
        // Each child description becomes a cached Test.
        return testMap.getTestsFor(a());
    }

    public final boolean isIgnored(kb1.c_2 each) {
        return each.k(Ignore.class) != null;
    }

    @Override
    public void run(TestResult result) {
        // Events from the suite reach the JUnit3 TestResult through a notifier.
        suite.d(testMap.createNotifier(result, this));
    }

    @Override public String toString() {
        return testClass.getName();
    }
}
