package com.soltefen.mobile.util;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A data structure implementing the Ring Buffer implementation of {@code List<E>}.
 * If placing or adding items exceed the capacity of this ring buffer the items in the start of the list will
 * be overwritten.
 * !! Hence using {@code RingBuffer#size()} might return different results than expected. !!
 * Just like in every ring buffer/arraylist/queue size of this list will order change in relation of YOUR inserts and removes.
 * {@code RingBuffer#toArray()} is recommended to use instead of {@code RingBuffer#size()}
 * @param <E> the type of the items in the ring buffer. Due to Java limitations {@code Class<E>} need to be supplied
 *            see {@code RingBuffer#RingBuffer(int, Class, Object)} for detailed explanation.
 */
public class RingBuffer<E> implements List<E> {

    /**
     * Slots that hold the sentinel are treated as empty by size, toArray and isEmpty.
     */
    public final E[] buffer;
    public final int capacity;
    public int head = 0;
    public final E sentinel;

    /**
     * Create a ring buffer with the desired capacity.
     * This constructor will pass {@code null} to {@code RingBuffer#RingBuffer(int, Class, Object)}.
     *
     * @param capacity the capacity of the ring buffer
     * @param type {@code Class<E>} the type of item in this ring buffer. Its needed due to {@code E[]} implementation {@code RingBuffer#buffer}
     */
    public RingBuffer(final int capacity, final Class<E> type) {
        this(capacity, type, null);
    }

    /**
     * @param capacity the capacity of the ring buffer
     * @param type {@code Class<E>} the type of item in this ring buffer. Its needed due to {@code E[]} implementation {@code RingBuffer#buffer}
     *             {@code E.class} is not allowed in java.
     * @param sentinel the value that will be set also as a queue single value placeholder.
     *                 before initialzing the data structure we set it into every space in the ring buffer.
     */
    @SuppressWarnings("unchecked")
    public RingBuffer(final int capacity, final Class<E> type, final E sentinel) {
        // Capacity must be positive because every index is reduced modulo capacity.
        if(capacity <= 0) {
            throw new IllegalArgumentException("Expecting capacity larger then 0");
        }
        this.capacity = capacity;
        this.sentinel = sentinel;
        buffer = (E[]) Array.newInstance(type, capacity);
        // Every slot is filled with the sentinel and head is reset to 0.
        clear();
    }

    @Override
    public void add(final int i, final E e) {
        // Adding at an index overwrites that slot modulo capacity and does not shift other
        // elements or move head.
        buffer[i % capacity] = e;
    }

    @Override
    public boolean add(final E e) {
        // head keeps growing without bound, so after capacity adds the oldest slots are
        // overwritten; with capacity 3, the fourth add writes slot 0.
        buffer[head++ % capacity] = e;
        return true;
    }

    @Override
    public boolean addAll(final int i, final Collection<? extends E> collection) {
        throw new UnsupportedOperationException("addAll(int index, Collection<? extends E> c)");
    }

    @Override
    public boolean addAll(final Collection<? extends E> collection) {
        for (final E collectionItem : collection) {
            add(collectionItem);
        }
        return true;
    }

    @Override
    public void clear() {
        for (int i = 0; i < capacity; i++) {
            buffer[i] = sentinel;
        }
        head = 0;
    }

    @Override
    public boolean contains(final Object o) {
        return indexOf(o) > -1;
    }

    @Override
    public boolean containsAll(final Collection<?> collection) {
        for (final Object collectionItem : collection) {
            if(indexOf(collectionItem) == -1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public E get(final int i) {
        // The index wraps, so get(capacity) returns the same element as get(0). Indexes are
        // physical slots, not positions counted from the oldest element.
        return buffer[i % capacity];
    }

    @Override
    public int indexOf(final Object o) {
        for (int i = 0; i < capacity; i++) {
            // o must not be null, since equals is called on it; sentinel slots are compared like
            // any other value.
            if (o.equals(buffer[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator();
    }

    @Override
    public int lastIndexOf(final Object o) {
        for (int i = capacity - 1; i >= 0; i--) {
            if(o.equals(buffer[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<E> listIterator(final int i) {
        // The iterator works on this buffer directly, so its writes reach it. It starts at head,
        // which is the oldest slot once the buffer has wrapped.
        final RingIterator<E> iterator = new RingIterator<>(i, buffer, capacity, head);
        iterator.sentinel = sentinel;
        return iterator;
    }

    @SuppressWarnings("SuspiciousMethodCalls")
    @Override
    public boolean remove(final Object o) {
        final int index = indexOf(o);
        if(index > -1) {
            // Removal only marks the slot with the sentinel, leaving the other elements where they
            // are.
            buffer[index] = sentinel;
            return true;
        }
        return false;

    }

    @Override
    public E remove(final int i) {
        final E returnValue = get(i);
        buffer[i % capacity] = sentinel;
        return returnValue;
    }

    @Override
    public boolean removeAll(final Collection<?> collection) {
        boolean removeAll = false;
        for (final Object collectionItem : collection) {
            // The result is true if any removal changed the buffer.
            removeAll |= remove(collectionItem);
        }
        return removeAll;
    }

    @Override
    public boolean retainAll(final Collection<?> collection) {
        boolean keptAll = false;
        for (int i = 0; i < capacity; i++) {
            // keptAll reports whether any slot was cleared.
            if(buffer[i] != sentinel && !collection.contains(buffer[i])) {
                buffer[i] = sentinel;
                keptAll = true;
            }
        }
        return keptAll;
    }

    @Override
    public E set(final int i, final E e) {
        final E returnValue = get(i);
        add(i, e);
        return returnValue;
    }

    @Override
    public int size() {
        int currentSize = 0;

        for (final E item : buffer) {
            // The comparison is by reference, so only the sentinel instance itself counts as
            // empty. When the sentinel is null, null slots are not counted.
            if (item != sentinel) {
                currentSize++;
            }
        }
        return currentSize;
    }

    @Override
    public List<E> subList(final int begin, final int end) {
        // Indexes are physical slots. end is taken modulo capacity + 1 so that end == capacity
        // still selects the final slot.
        return Arrays.asList(Arrays.copyOfRange(buffer, begin % capacity, end % (capacity + 1)));
    }

    @Override
    public Object[] toArray() {
        // java / Constraint => return new E[size()] === Error
        final Object[] result = new Object[size()];
        int j = 0;
        for (final E item : buffer) {
            if (item != sentinel) {
                result[j] = item;
                j++;
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Object> T[] toArray(final T[] ts) {
        // The non-sentinel elements are placed into the argument when it is large enough.
        final Object[] elements = toArray();
        if (ts.length < elements.length) {
            return (T[]) Arrays.copyOf(elements, elements.length, ts.getClass());
        }
        System.arraycopy(elements, 0, ts, 0, elements.length);
        if (ts.length > elements.length) {
            ts[elements.length] = null;
        }
        return ts;
    }

    /**
     * A simple ring iterator.
     * This iterator does not throw any exception on and implementation of exceeding boundaries iterating
     * You can continue iterating forever.
     * @param <T> the type of data the {@code RingIterator} is wrapping
     */
    public static class RingIterator<T> implements ListIterator<T> {

        public int cursor;
        public final T[] items;
        public final int size;
        public int start;
        public T sentinel;


        public RingIterator(final int position, final T[] items, final int size, final int start) {
            this.cursor = position;
            this.items = items;
            this.size = size;
            this.start = start;
        }

        @Override
        public void add(final T t) {
            items[(start + cursor++) % size] = t;
        }

        @Override
        public boolean hasNext() {
            // hasNext stops after size steps from the starting cursor, while next and previous
            // themselves wrap indefinitely.
            return cursor < size;
        }

        @Override
        public boolean hasPrevious() {
            return cursor > 0;
        }

        @Override
        public T next() {
            return items[(start + cursor++) % size];
        }

        @Override
        public int nextIndex() {
            return cursor;
        }

        @Override
        public T previous() {
            // previous moves the cursor back and reads the element before it.
            return items[(start + --cursor) % size];
        }

        @Override
        public int previousIndex() {
            return cursor -1 ;
        }

        @Override
        public void remove() {
            items[(start + cursor - 1) % size] = sentinel;
        }

        @Override
        public void set(final T t) {
            items[(start + cursor) % size] = t;
        }
    }
}
