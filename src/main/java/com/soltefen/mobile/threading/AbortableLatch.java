/*
 * Countdown latch that can be released early. abort drains the count to zero after setting a flag,
 * and both await forms then throw SnapshotException instead of returning.
 */
package com.soltefen.mobile.threading;

import com.soltefen.mobile.exceptions.SnapshotException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AbortableLatch extends CountDownLatch {

    public volatile boolean aborted =false;

    public AbortableLatch(int count) {
        super(count);
    }

    public void abort() {
        if(getCount() == 0)
            return;
        // The flag is set before counting down so a woken waiter sees it. A latch already at zero
        // is left unaborted.
        aborted = true;
        while (getCount()>0)
            countDown();
    }


    @Override
    public void await() throws InterruptedException {
        super.await();
        if(aborted) {
            throw new SnapshotException();
        }
    }

    @Override
    public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        boolean success = super.await(timeout, unit);
        if(aborted) {
            throw new SnapshotException();
        }
        return success;
    }
}
