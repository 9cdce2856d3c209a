/*
 * Read-only view over a LazyStringList. Reads, indexed access and iteration are forwarded to the
 * delegate, while the mutators declared here, and those of the returned iterators, throw
 * UnsupportedOperationException. The view keeps only a reference to the delegate, so changes its
 * owner makes directly show through.
 */
package proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringList;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList<String> implements RandomAccess, LazyStringList {
    /**
     * The list being viewed; set once in the constructor and only read afterwards.
     */
    public final LazyStringList delegate;

    public UnmodifiableStringList(LazyStringList stringList) {
        this.delegate = stringList;
    }

    /**
     * Rejects ByteString appends, which LazyStringList declares alongside the String add whose
     * inherited AbstractList default also throws.
     */
    @Override
    public final void add(ByteString element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<?> getUnderlyingElements() {
        return this.delegate.getUnderlyingElements();
    }

    /**
     * Already unmodifiable, so the view returns itself instead of wrapping again.
     */
    @Override
    public final UnmodifiableStringList getUnmodifiableView() {
        return this;
    }

    @Override // java.util.List
    public final ListIterator<String> listIterator(int index) {
        // Anonymous iterator that opens the delegate's listIterator at the same index, so an
        // out-of-range index fails from the delegate when the iterator is created. Navigation is
        // forwarded, while add, set and remove throw.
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

    /**
     * Byte-level reads go to the delegate unchanged, as do getRaw and getByteArray below.
     */
    @Override
    public final ByteString getByteString(int index) {
        return this.delegate.getByteString(index);
    }

    @Override // java.util.List
    public final Iterator<String> iterator() {
        // Plain iterator over the delegate, with remove rejected so iteration cannot shrink the
        // list.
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

    /**
     * Indexed read; an index outside 0 to size()-1 fails with whatever the delegate throws.
     */
    @Override // java.util.AbstractList, java.util.List
    public final String get(int index) {
        return this.delegate.get(index);
    }

    /**
     * Size is read live from the delegate on each call, so it follows changes made to the delegate
     * directly.
     */
    @Override // java.util.AbstractCollection
    public final int size() {
        return this.delegate.size();
    }

    // The rest of LazyStringList, as protobuf's UnmodifiableLazyStringList has it: reads go to the
    // delegate, mutators throw.
    @Override
    public final Object getRaw(int index) {
        return this.delegate.getRaw(index);
    }

    @Override
    public final byte[] getByteArray(int index) {
        return this.delegate.getByteArray(index);
    }

    @Override
    public final void add(byte[] element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(int index, ByteString element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(int index, byte[] element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAllByteString(Collection<? extends ByteString> element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAllByteArray(Collection<byte[]> element) {
        throw new UnsupportedOperationException();
    }

    /**
     * mergeFrom would write into this list, so it is rejected like the other mutators.
     */
    @Override
    public final void mergeFrom(LazyStringList other) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<byte[]> asByteArrayList() {
        // The delegate's byte-array list is wrapped with Collections.unmodifiableList, so it
        // cannot be used to write through to the delegate.
        return Collections.unmodifiableList(this.delegate.asByteArrayList());
    }

    @Override
    public final List<ByteString> asByteStringList() {
        // The ByteString list gets the same read-only wrapping as the byte-array list.
        return Collections.unmodifiableList(this.delegate.asByteStringList());
    }
}
