package gservices;

import common.Checks;

/**
 * GservicesValue whose default is a Long, built by defineLong.
 */
public final class LongFlag extends GservicesValue<Long> {
    public LongFlag(String name, Long value) {
        super(name, value);
    }

    @Override
    public final Object fetch(String name) {
        Checks.checkNotNull(null);
        Long checkNotNull = (Long) this.defaultValue;
        throw null;
    }
}
