package com.soltefen.mobile.util;

import com.soltefen.mobile.utils.Action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Helper class which will help you out with the Collection data structure(s)
 */
public final class CollectionUtils {


    /**
     * Tests if two given collections has they're inner data equal and in the same order.
     *
     * @param list1 first collection to compare to
     * @param list2 second collection to compare to
     * @param <D> a generic type which the collection contains
     * @return   true if first and second collections are equivalent in data and order.
     */
    public static <D> boolean areEqualInOrder(final Collection<D> list1, final Collection<D> list2) {
        // Two null collections are equal, and a null is never equal to a non-null collection.
        if (list1 == null && list2 == null) {
            return true;
        } else if (list1 == null || list2 == null) {
            return false;
        } else if (list1.isEmpty() && list2.isEmpty()) {
            return true;
        } else if(list1.size() != list2.size()) {
            return false;
        }
        Iterator<D> iterator1 = list1.iterator();
        Iterator<D> iterator2 = list2.iterator();

        while (iterator1.hasNext() && iterator2.hasNext()) {
            // Elements are compared with equals on the first collection's item, so a null element
            // there throws.
            if (!iterator1.next().equals(iterator2.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tests if two given collections has they're inner data equal
     *
     * @param list1 first collection to compare to
     * @param list2 second collection to compare to
     * @param <D> a generic type which the collection contains
     * @return   true if first and second collections are equivalent in data.
     */
    public static <D> boolean areEqual(final Collection<D> list1, final Collection<D> list2) {
        if (list1 == null && list2 == null) {
            return true;
        } else if(list1 == null || list2 == null) {
            return false;
        } else if (list1.isEmpty() && list2.isEmpty()) {
            return true;
        } else if(list1.size() != list2.size()) {
            return false;
        }
        // The final result depends on the concrete equals, so a List and a Set holding the same
        // items are not equal.
        return list1.equals(list2);
    }

    /**
     * Generate hash code value for a given collection.
     *
     * @param coll collection used for hash code generation
     *
     * @return hash code value or 0 if collection is {@code null}.
     */
    public static int computeHash(final Collection<?> coll) {
        if(coll == null) {
            return 0;
        }

        int hash = 1;
        for(Object o : coll) {
            // This is the same 31-based hash as List.hashCode; for example, [1, 2] gives 31 * (31
            // * 1 + 1) + 2 = 994.
            hash = 31 * hash + (o == null ? 0 : o.hashCode());
        }

        return hash;
    }

    /**
     * Factory method to create an empty collection, returned object will be
     * {@link Collections} implementation with no elements in it.
     *
     * @param collection any collection.
     * @return the empty collection implementation
     */
    public static <D> Collection<D> emptyLike(final Collection<?> collection) {
        // The returned collection is immutable, so callers must not add to it.
        return collection instanceof List<?> ? Collections.<D>emptyList() : Collections.<D>emptySet();
    }

    /**
     * Factory method to create an empty collection, returned object will be
     * an implementation of Collection.
     *
     * @param collection any collection.
     * @param <D> type of objects in the returned collection
     * @return the empty collection implementation
     */
    public static <D> Collection<D> createEmptyLike(final Collection<?> collection) {
        // Lists map to a new ArrayList and every other collection to a new HashSet, so duplicates
        // and order are lost for non-list input.
        return collection instanceof List<?> ? new ArrayList<D>() : new HashSet<D>();
    }

    public static boolean isNullOrEmpty(final Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isMapNullOrEmpty(final Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Converts elements of the collection to a string and print to the user in user readable format.
     *
     * @param collection the collection to display
     * @return The readable string
     */
    public static String toDisplayString(final Collection<?> collection) {
        if (isNullOrEmpty(collection)) {
            return "";
        } else {
            final StringBuilder sb = new StringBuilder("[");
            for (final Object item : collection) {
                sb.append(item).append(", ");
            }
            // This removes the trailing ", " left after the last item.
            sb.delete(sb.length() - 2, sb.length());
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * Reduce the given collection to a single element.
     *
     * @param collection the collection of elements to perform accumulation on.
     * @param accumulator the acumulation function.
     * @param initial the initial (seed) to start with.
     * @param <S>  the collection element type.
     * @return the result of accumulating all the collection's elements into a single element,
     *         or {@code null} if the collection is empty or no accumulator is given.
     */
    public static <S, D> D fold(
            final Collection<S> collection,
            final Accumulator<S, D> accumulator,
            final D initial) {
        // A null or empty collection, or a null accumulator, returns null rather than initial.
        if (!isNullOrEmpty(collection) && null != accumulator) {
            D result = initial;
            for (final S element : collection) {
                result = accumulator.accumulate(result, element);
            }
            return result;
        }

        return null;
    }

    public static <S, D> Collection<D> mapNotNull(final Collection<S> c, final Action<S, D> m) {
        if(c == null) {
            return null;
        }
        if(c.isEmpty()) {
            return emptyLike(c);
        }

        final Collection<D> result = createEmptyLike(c);
        for(final S s : c) {
            D r = null;
            if(s != null) {
                try {
                    // Exceptions thrown by the mapper are swallowed, and the element is skipped
                    // like a null result.
                    r = m.apply(s);
                } catch (final Exception e){
                    //Nop to prevent crashes on parsing
                }
                if(r != null) {
                    result.add(r);
                }
            }
        }

        return result;
    }

    public static <S> Collection<S> filter(final Collection<S> c, final Predicate<S> p) {
        if(c == null) {
            return null;
        }
        if(c.isEmpty()) {
            return emptyLike(c);
        }

        final Collection<S> result = createEmptyLike(c);
        for(final S s : c) {
            // Null elements are dropped without being passed to the predicate.
            if(s != null && p.apply(s)) {
                result.add(s);
            }
        }

        return result;
    }

    public static <S> S firstNonNull(final Collection<S> c) {
        if(isNullOrEmpty(c)) {
            return null;
        }

        for(final S e : c) {
            if(e != null) {
                return e;
            }
        }

        return null;
    }

    public static <S> S lastElement(final Collection<S> c) {
        S last = null;
        if(!isNullOrEmpty(c)) {
            for(final S e : c) {
                last = e;
            }
        }

        return last;
    }

    /**
     * Add all values in {@code arr} into {@code coll} if and only if {@code arr != null }.
     * Exceptions are handled by caller.
     *
     * @param coll target collection
     * @param arr source collection
     * @param <E> the element type of the collection
     */
    public static <E> void addAllNonNull(final Collection<E> coll, final Collection<? extends E> arr) {
        if(arr != null) {
            // coll must not be null when arr is non-null.
            coll.addAll(arr);
        }
    }

    public static <D> D valueOrDefault(final Map<String, Object> props, final String key, final D value) {
        if(key != null && !isMapNullOrEmpty(props)) {
            final Object v = props.get(key);
            // The cast is unchecked, so a value of the wrong type only fails where the caller uses
            // it.
            return v != null ? (D)v : value;
        }
        return value;
    }

    public static <S> S firstOrDefault(final List<S> list, final S defaultValue) {
        // A null first element falls back to the default.
        if(!isNullOrEmpty(list) && list.get(0) != null) {
            return list.get(0);
        }
        return defaultValue;
    }

    public static <S> S firstOrNull(final List<S> list) {
        if(isNullOrEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    public static <S> S lastOrDefault(final List<S> list, final S defaultValue) {
        if(!isNullOrEmpty(list) && list.get(list.size() - 1) != null) {
            return list.get(list.size() - 1);
        }
        return defaultValue;
    }

    public static <S> S lastOrNull(final List<S> list) {
        if(isNullOrEmpty(list)) {
            return null;
        }
        return list.get(list.size() - 1);
    }

    public static Boolean anyInList(final Collection<String> values, final List<String> data){
        return fold(values, new Accumulator<String, Boolean>() {
            @Override
            public Boolean accumulate(Boolean current, String newValue) {
                // If data is null or empty, every step is false, so the result is false. An empty
                // or null values collection makes fold return null, not FALSE.
                return current || !isNullOrEmpty(data) && data.contains(newValue);
            }
        }, Boolean.FALSE);
    }
}
