package com.soltefen.mobile.util;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This Library is intended for providing access for some tools which use byte objects
 */
public final class ByteArrays {
    public static final Logger logger = LogFactory.getLogger(ByteArrays.class);

    /**
     * Check if any of the given patterns occurs in the source within the given range.
     *
     * @param imageHeaders a Collection where each entry is a sequence of bytes to search for
     * @param source the array to which byte comparisons are made
     * @param indexStart the start position for comparisons
     * @param indexLength the length of the range, from the start position, in which the patterns are searched
     * @return true if one of the patterns is found in the range.
     */
    public static boolean containsAnyAt(final Collection<byte[]> imageHeaders, final byte[] source, final int indexStart, final int indexLength) {
        // Inputs are rejected when the range would run past the end of source, when start or
        // length is negative, or when there are no patterns; this path logs and returns false
        // rather than throwing.
        if (imageHeaders != null && !imageHeaders.isEmpty() && source != null && source.length >= indexStart + indexLength && indexStart >= 0 && indexLength >= 0) {
            for (byte[] pattern : imageHeaders) {
                // Each pattern's start position must lie in [indexStart, indexStart +
                // indexLength), but a match may extend beyond that range as long as it fits in
                // source.
                if (containsPattern(source, pattern, indexStart, indexLength)) {
                    return true;
                }
            }
        } else {
            logger.log('e', "wrong inputs, collection=%s, offset=%d, length=%d, source=%s", imageHeaders, indexStart, indexLength, logger.toString(source));
        }
        return false;
    }

    /**
     * Search a byte array for the first position at which the given sequence of bytes starts.
     * The whole sequence has to fit into the source array.
     *
     * @param source the array to which byte comparisons are made
     * @param search the sequence of bytes for which we are searching
     * @param indexStart the start position for comparisons
     * @param indexLength the end position (exclusive) of the start positions that are checked
     * @return the index at which the sequence starts, or -1 if it is not found.
     */
    public static int searchPattern(final byte[] source, final byte[] search, final int indexStart, final int indexLength) {
        // An empty source or an empty search pattern never matches, so an empty pattern yields -1
        // rather than 0.
        if (source.length == 0 || search.length == 0) {
            return -1;
        }
        if (search.length > source.length) {
            return -1;
        }


        // indexLength is used as an exclusive end index, not a length; for example, start 2 and
        // end 5 checks start positions 2, 3 and 4. The caller must keep it at or below
        // source.length, or source[index] will throw.
        for (int index = indexStart; index < indexLength; ++index) {

            //  If the pattern does not match the first character immediately move on to the next character.
            if (source[index] != search[0]) {
                continue;
            }

            boolean foundMatch = true;

            for (int position = 0; position < search.length; ++position) {
                // This bounds check makes a pattern that would run past the end of source count as
                // a mismatch instead of throwing.
                if (source.length <= index + position || search[position] != source[index + position]) {
                    foundMatch = false;
                    break;
                }
            }

            if (foundMatch) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Check if Source contains pattern
     * @param source the array to which byte comparisons are made
     * @param search the sequence of bytes for which we are searching
     * @param index the start position for comparisons
     * @return true if the pattern exists
     */
    public static boolean containsPattern(final byte[] source, final byte[] search, final int index, final int length) {
        // This converts the length into the exclusive end index that searchPattern expects; for
        // example, index 4 and length 3 checks start positions 4 to 6.
        return searchPattern(source, search, index, length + index) >= 0;
    }

    /**
     * Returns the index within this byte array of the first occurrence of the specified pattern.
     * Returns -1 if the array does not contain the pattern, or if pattern is empty.
     *
     * @param source the byte array in which to search for the pattern, not null.
     * @param search the byte array pattern to search for.
     * The first occurrence of such sub-array is returned.
     * @return the index within source of the first occurrence of the specified pattern.
     * Returns -1 if source does not contain pattern or pattern is empty.
     */
    public static int indexOf(final byte[] source, final byte[] search) {
        // The whole array is searched, so every start position from 0 to source.length - 1 is
        // tried.
        return searchPattern(source, search, 0, source.length);
    }

    /**
     * Returns the index within this byte array of the first occurrence of the specified pattern.
     * Returns -1 if the array does not contain the pattern, or if pattern is empty.
     *
     * @param source the byte array in which to search for the pattern, not null.
     * @param search the byte array pattern to search for.
     *        The first occurrence of such sub-array is returned.
     * @param index the index to start search from
     * @return the index within source of the first occurrence of the specified pattern.
     *         Returns -1 if source does not contain pattern or pattern is empty.
     */
    public static int indexOfFrom(final byte[] source, final byte[] search, final int index) {
        return searchPattern(source, search, index, source.length);
    }

    /**
     * Lists are read by index and other collections through their iterator. An empty collection
     * returns null, and a null collection throws.
     */
    public static <T> T firstElement(final Collection<T> coll) {
        if(coll.isEmpty()) {
            return null;
        }
        return coll instanceof List ? ((List<T>)coll).get(0): coll.iterator().next();
    }

    /**
     * Tests if the specified byte array is {@code null} or empty.
     *
     * @param arr arr to check if empty or {@code null}
     * @return {@code true} if the specified {@code byte[]} is {@code null} or empty otherwise {@code false}
     */
    public static boolean isEmpty(final byte[] arr) {
        return arr == null || arr.length == 0;
    }

    /**
     * Tests if the specified char array is {@code null} or empty.
     *
     * @param arr arr to check if empty or {@code null}
     * @return {@code true} if the specified {@code char[]} is {@code null} or empty otherwise {@code false}
     */
    public static boolean isEmpty(final char[] arr) {
        return arr == null || arr.length == 0;
    }

    /**
     * Tests if the specified double array is {@code null} or empty.
     *
     * @param arr arr to check if empty or {@code null}
     * @return {@code true} if the specified {@code double[]} is {@code null} or empty otherwise {@code false}
     */
    public static boolean isEmpty(final double[] arr) {
        return arr == null || arr.length == 0;
    }

    /**
     * Tests if the specified float array is {@code null} or empty.
     *
     * @param arr arr to check if empty or {@code null}
     * @return {@code true} if the specified {@code float[]} is {@code null} or empty otherwise {@code false}
     */
    public static boolean isEmpty(final float[] arr) {
        return arr == null || arr.length == 0;
    }

    /**
     * Tests if the specified int array is {@code null} or empty.
     *
     * @param arr arr to check if empty or {@code null}
     * @return {@code true} if the specified {@code int[]} is {@code null} or empty otherwise {@code false}
     */
    public static boolean isEmpty(final int[] arr) {
        return arr == null || arr.length == 0;
    }

    /**
     * Tests if the specified long array is {@code null} or empty.
     *
     * @param arr arr to check if empty or {@code null}
     * @return {@code true} if the specified {@code long[]} is {@code null} or empty otherwise {@code false}
     */
    public static boolean isEmpty(final long[] arr) {
        return arr == null || arr.length == 0;
    }

    /**
     * Tests if the specified Object array is {@code null} or empty.
     *
     * @param arr arr to check if empty or {@code null}
     * @return {@code true} if the specified {@code Object[]} is {@code null} or empty otherwise {@code false}
     */
    public static <T> boolean isEmpty(final T[] arr) {
        return arr == null || arr.length == 0;
    }

    /**
     * Tests if the specified short array is {@code null} or empty.
     *
     * @param arr arr to check if empty or {@code null}
     * @return {@code true} if the specified {@code short[]} is {@code null} or empty otherwise {@code false}
     */
    public static boolean isEmpty(final short[] arr) {
        return arr == null || arr.length == 0;
    }

    /**
     * Tests if the specified boolean array is {@code null} or empty.
     *
     * @param arr arr to check if empty or {@code null}
     * @return {@code true} if the specified {@code boolean[]} is {@code null} or empty otherwise {@code false}
     */
    public static boolean isEmpty(final boolean[] arr) {
        return arr == null || arr.length == 0;
    }

    /**
     * Check if each of the given patterns matches content at its given start index and length
     *
     * @param patterns a collection of bytes patterns
     * @param content array to search in
     * @param indexStart array of start indexes
     * @param indexLength array of lengths
     * @param len size of the collection, indexStart and indexLen arrays
     * @return true if all patterns match, false otherwise
     */
    public static boolean matchesSegments(final Collection<byte[]> patterns,
                                           final byte[] content, final int[] indexStart, final int[] indexLength, final int len) {
        // Each pattern i is compared against content at indexStart[i] for indexLength[i] bytes.
        // Both arrays must hold at least len entries, and the pattern count must equal len
        // exactly.
        if (patterns != null && !patterns.isEmpty() && content != null && indexStart.length >= len && indexLength.length >= len) {
            if (patterns.size() != len) {
                return false;
            }

            Iterator<byte[]> itr = patterns.iterator();
            for (int i = 0; i < len; ++i) {
                byte[] pattern = itr.next();
                int start = indexStart[i];

                // The range must fit in content before any bytes are compared. Each pattern must
                // also be at least indexLength[i] bytes long, or pattern[j] will throw.
                if (content.length >= (start + indexLength[i])) {
                    for (int j = 0; j < indexLength[i]; j++) {
                        if (pattern[j] != content[start + j]) {
                            return false;
                        }
                    }
                } else {
                    logger.log('e', "wrong input i=%d, content.length=%d, indexStart=%d, indexLength=%d", i, content.length, start, indexLength[i]);
                    return false;
                }
            }
            return true;
        } else {
            logger.log('e', "wrong inputs, collection=%s, indexStart=%s, indexLength=%s, content=%s", patterns, indexStart, indexLength, logger.toString(content));
        }
        return false;
    }
}
