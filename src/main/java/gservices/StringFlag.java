package gservices;

import common.Checks;

/**
 * GservicesValue whose default is a String, built by defineString.
 */
public final class StringFlag extends GservicesValue<String> {
    public StringFlag(String name, String value) {
        super(name, value);
    }

    @Override
    public final Object fetch(String name) {
        Checks.checkNotNull(null);
        String checkNotNull = (String) this.defaultValue;
        throw null;
    }
}
