/*
 * Single callback that hands back a result, a boolean flag and an exception together.
 */
package com.soltefen.mobile.callback;

public interface ResultCallback<DATA> {

    void onResult(DATA data, boolean closestWaitTimeExceeded, Exception exception);
}
