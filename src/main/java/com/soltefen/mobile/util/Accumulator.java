package com.soltefen.mobile.util;

/**
 * Combines elements one at a time; S is the element type and D is the accumulated type.
 */
public interface Accumulator<S, D> {
    /**
     * Accumulate function for the collection fold function
     *
     * @param lastValue  the value accumulated so far
     * @param newValue   the next element of the collection
     * @return the accumulated value
     */
    D accumulate(D lastValue, S newValue);
}
