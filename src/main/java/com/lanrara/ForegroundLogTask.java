package com.lanrara;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.preference.PreferenceManager;

import java.util.List;
import java.util.TimerTask;

/**
 * Helper class to schedule foreground log checks in background
 */
public final class ForegroundLogTask extends TimerTask {
    public final Handler handler;
    public final LogUploader manager;
    public final Context context;

    public ForegroundLogTask(LogUploader manager, Handler handler,
                             Context context){
        this.manager = manager;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public final void run(){

        // TimerTask runs on the timer thread, so the work is posted to the handler's thread.
        handler.post(
                new  Runnable() {
                    @Override
                    public final void run() {
                        Context ctx = context;
                        boolean isFg = false;
                        try{
                            ActivityManager activityManager = (ActivityManager)
                                    ctx.getSystemService(Context.ACTIVITY_SERVICE);
                            // Only the first process in the list is examined. The app counts as
                            // foreground when that entry is this app's own process at foreground
                            // importance.
                            List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
                            if(procInfos != null) {
                                final ActivityManager.RunningAppProcessInfo proc = procInfos.get(0);

                                if (ctx.getApplicationInfo().processName.equals(proc.processName) &&
                                        proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                                    isFg = true;
                                }
                            }
                        } catch(Exception ignored){}

                        // Logs are sent at once while in the foreground, otherwise only when
                        // isLogDue allows it.
                        if(isFg || LogUploader.isLogDue(manager, context)){
                            try{
                                manager.sendLogs();
                                // The send time is saved only after sendLogs returns without
                                // throwing.
                                PreferenceManager.getDefaultSharedPreferences(context)
                                        .edit().putLong("lastSentLog",System.currentTimeMillis())
                                        .apply();
                            }
                            catch(Exception ignored){}
                        }
                    }
                }
        );
    }
}
