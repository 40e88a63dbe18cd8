package testing.runner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import junit.framework.Test;

import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;

/**
 * Maps junit4 descriptions to junit3 {@link Test}s.
 */
public class TestMap extends HashMap<kb1.c_2, Test> {
    private static final long serialVersionUID= 1L;

    /**
     * Descriptions where s() is true get a fresh Test on every call. All others are built once and
     * reused, so start and end events hit the same object.
     */
    public Test getTest(kb1.c_2 description) {
        if (description.s())
            return createTest(description);
        else {
            if (!containsKey(description))
                put(description, createTest(description));
            return get(description);
        }
    }

    /**
     * When t() is true, the description itself is the only test returned.
     */
    public List<Test> getTestsFor(kb1.c_2 description) {
        if (description.t()) {
            return Arrays.asList(getTest(description));
        } else {
            List<Test> people= new ArrayList<Test>();
            for (kb1.c_2 child : description.m())
                people.add(getTest(child));
            return people;
        }
    }

    // 把Description转化成JUnit.Test（JUnit3的代表）：单个测试为占位测试，否则为包含子项的容器
    public Test createTest(kb1.c_2 description) {
        if (description.t()) {
            return new StubTest(description);
        } else {
            ValueUtils suite= new ValueUtils(description.o());
            for (kb1.c_2 child : description.m())
                suite.addTest(getTest(child));
            return suite;
        }
    }

    /**
     * 创建一个事件通知器
     */
    public RunNotifier createNotifier(final TestResult result,
                                      JUnit38ClassRunner runner) { // Event通知管理器
        RunNotifier notifier= new RunNotifier();
        // Maps JUnit4 events back to the cached Tests. Every failure, assertion or not, is
        // recorded with addError.
        notifier.d(new RunListener() {
            @Override
            public void g(kb1.c_2 description) throws Exception {
                result.startTest(getTest(description));
            }

            @Override
            public void b(mb1.a_2 failure) throws Exception {
                result.addError(getTest(failure.a()), failure.b());
            }

            @Override
            public void c(kb1.c_2 description) throws Exception {
                result.endTest(getTest(description));
            }
        });
        return notifier;
    }

    /**
     * One map shared by every caller of getInstance.
     */
    public static final TestMap INSTANCE= new TestMap();

    public static TestMap getInstance() {
        return INSTANCE;
    }
}
