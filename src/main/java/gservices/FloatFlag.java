package gservices;

import common.Checks;

/**
 * GservicesValue whose default is a Float, built by defineFloat.
 */
public final class FloatFlag extends GservicesValue<Float> {
    public FloatFlag(String name, Float value) {
        super(name, value);
    }

    @Override
    public final Object fetch(String name) {
        Checks.checkNotNull(null);
        Float checkNotNull = (Float) this.defaultValue;
        throw null;
    }
}
