package maps.model.internal;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Collects key and value pairs in one flat array, key at 2n and value at 2n+1.
 */
public final class MapBuilder {
    public DuplicateKeyHolder conflict;
    public Object[] table;
    public int entryCount;

    public MapBuilder() {
        this(4);
    }

    public final MapBuilder putAll(Iterable iterable) {
        if (iterable instanceof Collection) {
            // When the size is known, space is reserved once up front so the loop rarely
            // reallocates.
            ensureCapacity(this.entryCount + ((Collection) iterable).size());
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            Object aKey = entry.getKey();
            Object aValue = entry.getValue();
            ensureCapacity(this.entryCount + 1);
            // Null keys or values are rejected before they enter the table.
            EntryChecks.checkEntryNotNull(aKey, aValue);
            Object[] objArr = this.table;
            int i = this.entryCount;
            int i2 = i + i;
            objArr[i2] = aKey;
            objArr[i2 + 1] = aValue;
            this.entryCount = i + 1;
        }
        return this;
    }

    public final void ensureCapacity(int minCapacity) {
        int i;
        Object[] objArr = this.table;
        int length = objArr.length;
        // Two slots per entry, so 5 entries need length 10.
        int minLength = minCapacity + minCapacity;
        if (minLength <= length) {
            return;
        }
        // Growth is about 1.5 times plus one; e.g. length 8 grows to 13.
        i = length + (length >> 1) + 1;
        if (i < minLength) {
            // If 1.5 times is not enough, jump to the next power of two at or above minLength;
            // e.g. minLength 20 gives 32.
            int highestOneBit = Integer.highestOneBit(minLength - 1);
            i = highestOneBit + highestOneBit;
        }
        // A negative length means the int overflowed, so it is capped at Integer.MAX_VALUE.
        if (i < 0) {
            i = Integer.MAX_VALUE;
        }
        this.table = Arrays.copyOf(objArr, i);
    }

    /**
     * Allocates two slots per expected entry; the default of 4 entries gives a table of length 8.
     */
    public MapBuilder(int expectedEntries) {
        Object[] objArr = new Object[expectedEntries + expectedEntries];
        this.table = objArr;
        this.entryCount = 0;
    }
}
