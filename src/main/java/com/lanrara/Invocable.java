package com.lanrara;

/**
 * A call taking any arguments and giving back a T.
 */
public interface Invocable<T> {
    T invoke(Object... objArr);
}
