/*
 * Runs UiAction objects on the main looper through a Handler. Called on the UI thread, an action
 * runs at once with a null callback. From any other thread, execute posts it and blocks on a fresh
 * AbortableLatch until the action calls onComplete, the timeout passes or abort releases the
 * latch, while post returns right after posting. Off-thread calls are serialized by lock, so only
 * one caller waits at a time. After abort every off-thread call throws SnapshotException until
 * resume clears the flag.
 */
package com.soltefen.mobile.threading;

import android.os.Handler;
import android.os.Looper;

import com.soltefen.mobile.ErrorReporter;
import com.soltefen.mobile.exceptions.SnapshotException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Keep;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class UiThreadExecutor implements UiExecutor {
    /**
     * Shared by every waited call, and it holds one action at a time.
     */
    public final UiActionRunnable uiRunnable;


    public static final int NO_TIMEOUT = -1;

    public static final Logger LOGGER = LogFactory.getLogger(UiThreadExecutor.class);
    public final ErrorReporter errorReporter;
    public final Handler handler;
    public final UiExecutor.ThreadChecker threadChecker;
    public final Object lock = new Object();
    /**
     * Volatile because abort and resume change it without taking lock.
     */
    public volatile boolean aborted = false;
    /**
     * Replaced on every off-thread call, post included. onComplete counts down whichever latch is
     * current when it runs.
     */
    public AbortableLatch uiLatch;
    public final AbortableLatchFactory latchFactory;

    public UiThreadExecutor(ErrorReporter errorReporter) {
        this(new MainThreadChecker(), errorReporter, new Handler(Looper.getMainLooper()), new AbortableLatchFactory());
    }

    @Keep
    public UiThreadExecutor(ThreadChecker threadChecker, ErrorReporter errorReporter, Handler handler, AbortableLatchFactory latchFactory) {
        this.threadChecker = threadChecker;
        this.errorReporter = errorReporter;
        this.handler = handler;
        this.uiRunnable = new UiActionRunnable();
        this.latchFactory = latchFactory;
    }

    @Override
    public void execute(UiAction action) throws SnapshotException {
        // Long.MAX_VALUE makes the await block until the action completes or the latch is aborted.
        execute(action, true, Long.MAX_VALUE);
    }

    @Override
    public void post(UiAction action) {
        try {
            execute(action, false, -1);
        } catch (SnapshotException e) {
            LOGGER.log('e',"UI execution aborted", e);
        }
    }

    /**
     * Exceptions thrown by the action reach the caller here, unlike on the posted path, where run
     * catches them.
     */
    public final void runAction(final UiAction action) {
        action.run(null);
    }

    /**
     * On timeout the action's onAbort is called, and the call returns normally unless the run was
     * marked failed.
     */
    @Override
    public void execute(UiAction action, long timeout) throws SnapshotException {
        execute(action, true, timeout);
    }

    @Override
    public void resume(){
        aborted= false;
    }

    /**
     * A caller waiting in execute then gets SnapshotException from await, and later calls fail at
     * the aborted check until resume.
     */
    @Override
    public void abort() {
        // releases a thread waiting on the latch; no locking here, since execute() holds the lock while waiting
        if(uiLatch!=null) uiLatch.abort();
        aborted = true;
    }

    /**
     * A waited call posts uiRunnable with a latch of count 1. The action calls onComplete, the
     * count drops to 0 and await returns true. If the timeout passes first, await returns false
     * and onAbort runs, but the action may still execute later.
     */
    public final void execute(UiAction action, boolean waitForCompletion, long timeout) throws SnapshotException {
        if (threadChecker.isUiThread()) {
            LOGGER.log('d', "Already running on UIThread");
            runAction(action);
        } else {
            synchronized (lock) {
                if (aborted) {
                    throw new SnapshotException();
                }
                uiLatch = latchFactory.newLatch(1);
                UiActionRunnable runnable = waitForCompletion ? uiRunnable : new UiActionRunnable();
                // A failure left by an earlier run that timed out must not fail this one.
                runnable.failed.set(false);
                runnable.setAction(action);
                runnable.setWaitForCompletion(waitForCompletion);
                // A fire-and-forget action gets its own runnable, so a later call cannot overwrite
                // it while it is pending.
                handler.post(runnable);
                // post passes timeout -1 but returns here, before any wait.
                if (!waitForCompletion) return;
                String currentThreadName = Thread.currentThread().getName();
                try {
                    LOGGER.log('d', "Thread %s is about to wait for UIThread execution completion using lock %d", currentThreadName, uiLatch.hashCode());
                    if (!uiLatch.await(timeout, TimeUnit.MILLISECONDS)){
                        action.onAbort();
                    }
                    LOGGER.log('d', "Thread %s after ui thread execution action", currentThreadName);
                } catch (final SnapshotException e) {
                    LOGGER.log('e', "Thread %s aborted by sdk.", e, currentThreadName);
                    throw e;
                } catch (InterruptedException e) {
                    LOGGER.log('e', "Thread %s timeout when waiting for ui execution", e, currentThreadName);
                    // An interrupted wait is treated as a failure and surfaces below as
                    // ActionFailedException.
                    uiRunnable.failed.set(true);
                }

                // getAndSet clears the flag so it cannot fail the next call.
                if (uiRunnable.failed.getAndSet(false)) {
                    LOGGER.log('e', "Failed executing action %s on ui thread.", action);
                    throw new ActionFailedException();
                }
            }
        }
    }

    // one runnable is reused for every waited action, and each fire-and-forget action gets its own; completion is signalled through the callback
    public class UiActionRunnable implements Runnable, UiActionCallback {
        public UiAction action;
        public volatile boolean waitForCompletion;
        public AtomicBoolean failed = new AtomicBoolean(false);

        /**
         * Any Exception marks the run failed and still calls onComplete so the waiter is released.
         * OutOfMemoryError is reported and released without marking failure, and other errors
         * propagate, leaving the waiter blocked until its timeout.
         */
        @Override
        public void run() {
            LOGGER.log('d', "On UI thread about to execute action");
            try {
                action.run(this);
            } catch (OutOfMemoryError e) {
                errorReporter.report (e);
                onComplete();
            } catch (Exception e) {
                LOGGER.log('e', "Exception while performing action on ui thread", e);
                failed.set(true);
                onComplete();
            }
        }

        /**
         * Fire-and-forget runs have no waiter, so only waited runs count down.
         */
        @Override
        public void onComplete() {
            if (waitForCompletion)
                uiLatch.countDown();
            action = null;
        }


        public void setAction(UiAction action) {
            if (action == null) throw new IllegalArgumentException("UIAction must not be null!");
            this.action = action;
        }


        public final void setWaitForCompletion(boolean wait) {
            waitForCompletion = wait;
        }
    }


     /**
      * perform runs with onComplete in finally, so a waiter is released even if perform throws.
      * The runnable's catch then calls onComplete again, which is harmless because the latch is
      * already at zero.
      */
     public static abstract class  SimpleUiAction implements UiAction {

        public abstract void perform();

        @Override
        public void onAbort() {
            // do nothing
        }


        @Override
        public void run(UiThreadExecutor.UiActionCallback callback) {
            try{
                perform();
            } finally {
                if(callback != null)
                    callback.onComplete();
            }
        }
    }

    /**
     * Called by an action when it has finished, to release the thread waiting in execute.
     */
    public interface UiActionCallback  {
        void onComplete();
    }
}
