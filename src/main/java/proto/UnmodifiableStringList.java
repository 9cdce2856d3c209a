package proto;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only view. Reads go straight to the delegate, so later changes to it show through. Every
 * mutator, including those inherited from AbstractList, throws UnsupportedOperationException.
 */
public final class UnmodifiableStringList extends AbstractList<String> implements RandomAccess, StringList {
    public final StringList delegate;

    public UnmodifiableStringList(StringList stringList) {
        this.delegate = stringList;
    }

    @Override
    public final void addBytes(ByteElement element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<?> getRawList() {
        // Returned exactly as the delegate gives it, with no read-only wrapper added here.
        return this.delegate.getRawList();
    }

    @Override
    public final UnmodifiableStringList unmodifiableView() {
        // Already read-only, so it returns itself instead of wrapping again.
        return this;
    }

    @Override // java.util.List
    public final ListIterator<String> listIterator(int index) {
        // Navigation calls are forwarded to the delegate's iterator and add, set and remove always
        // throw. The delegate checks the start index.
        return new ListIterator<String>() {
            public ListIterator<String> delegate;

            {
                this.delegate = UnmodifiableStringList.this.delegate.listIterator(index);
            }

            @Override // java.util.ListIterator
            public final void add(String str) {
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator
            public final boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override // java.util.ListIterator
            public final boolean hasPrevious() {
                return this.delegate.hasPrevious();
            }

            @Override // java.util.ListIterator
            public final String next() {
                return this.delegate.next();
            }

            @Override // java.util.ListIterator
            public final int nextIndex() {
                return this.delegate.nextIndex();
            }

            @Override // java.util.ListIterator
            public final String previous() {
                return this.delegate.previous();
            }

            @Override // java.util.ListIterator
            public final int previousIndex() {
                return this.delegate.previousIndex();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public final void remove() {
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator
            public final void set(String str) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public final ByteString getByteString(int index) {
        // Byte form of the element at index, read straight from the delegate.
        return this.delegate.getByteString(index);
    }

    @Override // java.util.List
    public final Iterator<String> iterator() {
        // Same rule as listIterator: traversal is forwarded and remove always throws.
        return new Iterator<String>() {
            public Iterator<String> delegate;

            {
                this.delegate = UnmodifiableStringList.this.delegate.iterator();
            }

            @Override // java.util.Iterator
            public final boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override // java.util.Iterator
            public final String next() {
                return this.delegate.next();
            }

            @Override // java.util.Iterator
            public final void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override // java.util.AbstractList, java.util.List
    public final String get(int index) {
        return this.delegate.get(index);
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        return this.delegate.size();
    }
}
