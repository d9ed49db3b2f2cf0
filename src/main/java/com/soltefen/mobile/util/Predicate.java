package com.soltefen.mobile.util;

/**
 * A test on a value.
 */
public interface Predicate<S> {
    boolean apply(S value);
}
