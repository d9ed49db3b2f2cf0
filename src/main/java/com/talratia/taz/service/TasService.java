package com.talratia.taz.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Build;

/**
 * The SDK's background collection service. From Android 8 it runs as a scheduled job (background
 * services are limited there), before that as a started service. The collection itself is the
 * native engine's; without it each run ends at once.
 */
public class TasService extends JobService {

    public static boolean useJobService(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
