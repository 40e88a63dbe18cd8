package gservices;

import common.Checks;

/**
 * GservicesValue whose default is an Integer, built by defineInt.
 */
public final class IntFlag extends GservicesValue<Integer> {
    public IntFlag(String name, Integer value) {
        super(name, value);
    }

    @Override
    public final Object fetch(String name) {
        Checks.checkNotNull(null);
        Integer checkNotNull = (Integer) this.defaultValue;
        throw null;
    }
}
