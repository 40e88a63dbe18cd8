package maps.model.internal;

import javax.annotation.CheckForNull;

/**
 * View over a contiguous range of a parent list without copying; indexes are shifted by offset and
 * bounded by size.
 */
public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList list;
    public final transient int offset;
    public final transient int size;

    public ImmutableSubList(ImmutableList immutableList, int offset, int size) {
        this.list = immutableList;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        // Bounds are checked against this view's size before shifting, so a nested sublist cannot
        // reach past this range; e.g. offset 2, subList(1,3) becomes parent subList(3,5).
        Preconditions.checkPositionIndexes(i, i2, this.size);
        int i3 = this.offset;
        return this.list.subList(i + i3, i2 + i3);
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, this.size, "index");
        return this.list.get(i + this.offset);
    }

    @Override
    public final int internalArrayStart() {
        return this.list.internalArrayStart() + this.offset;
    }

    @Override
    public final int internalArrayEnd() {
        // End is start plus offset plus size, so it matches internalArrayStart plus size.
        return this.list.internalArrayStart() + this.offset + this.size;
    }

    @Override
    @CheckForNull
    public final Object[] internalArray() {
        // The parent's backing array is shared, not copied, so callers must use the start and end
        // bounds.
        return this.list.internalArray();
    }

    @Override
    public final int size() {
        return this.size;
    }
}
