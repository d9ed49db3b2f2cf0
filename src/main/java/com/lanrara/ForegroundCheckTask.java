package com.lanrara;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.preference.PreferenceManager;

import java.util.List;
import java.util.TimerTask;

/**
 * Each timer tick hops onto the handler's thread before checking state.
 */
public final class ForegroundCheckTask extends TimerTask {
    public final Handler handler;
    public final Context context;

    public ForegroundCheckTask(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public final void run() {
        handler.post(new Runnable() {
            @Override
            public final void run() {
                boolean isInForeground = false;
                try {
                    Context ctx = ForegroundCheckTask.this.context;
                    ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
                    List runningTaskInfo = am.getRunningAppProcesses();
                    if (runningTaskInfo != null) {
                        ActivityManager.RunningAppProcessInfo proc =
                                (ActivityManager.RunningAppProcessInfo) runningTaskInfo.get(0);
                        ApplicationInfo appInfo = ctx.getApplicationInfo();
                        isInForeground = appInfo.processName.equals(proc.processName)
                                && proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    }
                } catch (Exception ignored) {
                }

                // A download happens when the app is in the foreground or the stored policy is
                // stale; otherwise the tick does nothing.
                if (!isInForeground && !PolicyLoader.isPolicyStale(ForegroundCheckTask.this.context))
                    return;
                try {
                    Context ctx = ForegroundCheckTask.this.context;
                    // The timestamp is written after the download call returns; if that call
                    // throws, the timestamp is left unchanged.
                    PolicyLoader.downloadPolicy(ctx);
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
                    sp.edit()
                            .putLong("lastUpdatePolicy", System.currentTimeMillis())
                            .apply();
                } catch (Exception ignored) {
                }
            }
        });
    }
}
