/*
 * WorkManager job that calls the static flushEventsSync with a null argument on the worker's
 * background thread. A false result is reported as failure, so WorkManager does not retry it.
 */
package com.soltefen.mobile.threading;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltefen.mobile.Glassbox;

public class FlushEventsWorker extends Worker {


    public FlushEventsWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        return Glassbox.flushEventsSync(null) ? Result.success() : Result.failure();
    }
}
