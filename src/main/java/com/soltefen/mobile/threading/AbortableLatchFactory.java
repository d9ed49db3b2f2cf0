/*
 * Makes a new AbortableLatch per call, so UiThreadExecutor can be given another factory.
 */
package com.soltefen.mobile.threading;

public class AbortableLatchFactory {

    public AbortableLatch newLatch(int capacity){
        return new AbortableLatch(capacity);
    }
}
