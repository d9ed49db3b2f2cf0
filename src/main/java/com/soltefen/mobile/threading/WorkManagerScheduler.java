/*
 * Queues a one-time FlushEventsWorker job with WorkManager, tagged with WORK_TAG. If WorkManager
 * could not be obtained at construction, enqueue does nothing.
 */
package com.soltefen.mobile.threading;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

public class WorkManagerScheduler implements WorkScheduler {

    public static final String WORK_TAG = "GlassboxWorkTag";

    public static final Logger LOGGER = LogFactory.getLogger(WorkManagerScheduler.class);

    /**
     * Stays null when getInstance threw, which is the only case where enqueue skips.
     */
    public WorkManager workManager;

    public WorkManagerScheduler(Context context) {
        try {
            workManager = WorkManager.getInstance(context.getApplicationContext());
        } catch (Throwable e) {
            // work manager may be unavailable, e.g. missing dependency
            LOGGER.log('s', "error initializing work manager", e);
        }
    }
    /**
     * Each call enqueues a separate request. Nothing here replaces or merges earlier ones, so
     * repeated calls can queue several flushes.
     */
    @Override
    public void enqueue() {
        if( workManager != null){
            // there is work manager available.
            workManager.enqueue((new OneTimeWorkRequest.Builder(FlushEventsWorker.class).addTag(WORK_TAG)).build());
        }
    }

}
