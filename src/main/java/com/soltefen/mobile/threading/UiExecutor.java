package com.soltefen.mobile.threading;

import com.soltefen.mobile.exceptions.SnapshotException;

public interface UiExecutor {

    /**
     * Will block the current thread until the action passed is performed on the UI thread. If called on the UI thread
     * itself the action is run directly. will block the calling thread until the UI thread is done performing
     * the passed action.
     *
     * @param action - the action to perform on the UI thread must not be null.
     */
    void execute(UiAction action) throws SnapshotException;

    /***
     * same as the previous method, with a timeout.
     * @param action The action to perform on the ui thread.
     * @param timeout - ms to wait before executing the UiAction onAbort().
     */
    void execute(UiAction action , long timeout) throws SnapshotException;

    /**
     * Clears an earlier abort so executions are accepted again.
     */
    void resume();

    /**
     * same as {@link #execute(UiAction)}, but will not wait for the execution result. fire and forget.
     *
     * @param action the action to run on ui thread.
     * */
    void post(UiAction action);


    /**
     * Releases a thread waiting for a UI execution and makes further executions fail with
     * {@link SnapshotException} until {@link #resume()} is called.
     */
    void abort();

    /**
     * An action that must call the callback's onComplete, or a waiting caller blocks until its
     * timeout.
     */
    interface UiAction {
        /**
         * <b>Executed on UI thread!</b>
         *
         * Blocking operations are strictly prohibited in this method.
         * onAbort() is called if the executing thread stops waiting before the operation completed.
         * In order to notify the executing thread that the operation completed please use the onComplete() callback passed to this method
         */
        void run(UiThreadExecutor.UiActionCallback callback);

        void onAbort();
    }

    interface ThreadChecker {
        /**
         * Lets tests decide which thread counts as the UI thread.
         */
        boolean isUiThread();
    }
}
