package maps.model.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

/**
 * Base for read-only random-access lists; all mutators throw UnsupportedOperationException.
 */
public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Shared iterator used for every empty list, so listIterator on an empty list allocates
     * nothing.
     */
    public static final ListIteratorBase EMPTY_ITERATOR = new ImmutableListIterator(EmptyImmutableList.EMPTY, 0);

    public static ImmutableList of(Object[] objArr, int size) {
        // Zero size always returns the shared empty instance.
        if (size == 0) {
            return EmptyImmutableList.EMPTY;
        }
        return new EmptyImmutableList(objArr, size);
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        // Null is never found, since indexOf returns -1 for null.
        return indexOf(obj) >= 0;
    }

    @Override
    public final IteratorBase unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public int copyIntoArray(Object[] objArr, int i) {
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            // Writes starting at the offset argument; the return value is the next free index
            // after the elements written.
            objArr[i + i2] = this.get(i2);
        }
        return i + size;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size != list.size()) {
                z = false;
            } else if (list instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    if (!ObjectEquals.equal(this.get(i), list.get(i))) {
                        return false;
                    }
                }
                return true;
            } else {
                Iterator it = iterator();
                Iterator it2 = list.iterator();
                while (it.hasNext()) {
                    if (!it2.hasNext() || !ObjectEquals.equal(it.next(), it2.next())) {
                        return false;
                    }
                }
                // The other list must also be exhausted, otherwise it had extra elements.
                if (!it2.hasNext()) {
                    return true;
                }
                return false;
            }
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int indexOf(@CheckForNull Object obj) {
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Same formula as List.hashCode, so equal lists hash alike; e.g. elements with hashes
            // 2 and 3 give (31+2)*31+3 = 1026. Elements are assumed non-null.
            i = (i * 31) + this.get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        Preconditions.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        // Asking for the full range returns this list itself instead of a view.
        if (i3 == size()) {
            return this;
        }
        if (i3 != 0) {
            return new ImmutableSubList(this, i, i3);
        }
        // An empty range returns the shared empty instance rather than a zero-length view.
        return EmptyImmutableList.EMPTY;
    }

    @Override
    public final ListIteratorBase listIterator(int i) {
        // The index may equal size, which places the cursor after the last element.
        Preconditions.checkPositionIndex(i, size(), "index");
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, i);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object obj) {
        if (obj == null) {
            return -1;
        }
        // Searches from the end so the last matching index is returned.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(this.get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
