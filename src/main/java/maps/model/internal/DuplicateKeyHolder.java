package maps.model.internal;

/**
 * Records a key that appeared twice together with both values, so the error can be built later.
 */
public final class DuplicateKeyHolder {
    public final Object keyField;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyHolder(Object keyField, Object firstValue, Object secondValue) {
        this.keyField = keyField;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException duplicateKeyError() {
        // String.valueOf keeps null values printable instead of throwing.
        return new IllegalArgumentException("Multiple entries with same key: " + keyField + "=" + String.valueOf(firstValue) + " and " + keyField + "=" + String.valueOf(secondValue));
    }
}
