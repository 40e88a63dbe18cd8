package gservices;

import common.Checks;

/**
 * GservicesValue whose default is a Boolean, built by defineBoolean.
 */
public final class BooleanFlag extends GservicesValue<Boolean> {
    public BooleanFlag(String name, Boolean value) {
        super(name, value);
    }

    @Override
    public final Object fetch(String name) {
        Checks.checkNotNull(null);
        Boolean checkNotNull = (Boolean) this.defaultValue;
        throw null;
    }
}
