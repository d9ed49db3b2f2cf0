package com.soltefen.mobile.utils;

/**
 * A function from one value to another.
 */
public interface Action<S, D> {
    D apply(S value);
}
