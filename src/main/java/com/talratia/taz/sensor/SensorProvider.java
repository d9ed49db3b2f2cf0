package com.talratia.taz.sensor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.SensorManager;
import android.view.View;

import com.talratia.device.Logger2;
import com.talratia.taz.strings.StringCache;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

 /**
  * Supplies the context, application, sensor manager and current activity to sensor collection.
  */
 public final class SensorProvider {

  private Context context = null;
  private Application application = null;
  private WeakReference<Activity> activityRef = null;
  private boolean initialized = false;
  private SensorManager sensorManager = null;

  private Context getContext() {
    return context;
  }

  /**
   * Returns 0 when an activity was stored, 1 when an instance or field lookup gives null, and 2 on
   * exceptions or when every record is flagged.
   */
  private int locateActivity() {
    int result = 2;
    try {
      Class<?> targetClass = Class.forName(StringCache.stringKey36.decode());
      Method instanceMethod = targetClass.getMethod(StringCache.stringKey45.decode());
      Object instance = instanceMethod.invoke(null);
      if (instance == null) {
        return 1;
      }

      Field recordsField = targetClass.getDeclaredField(StringCache.stringKey58.decode());
      if (recordsField == null) {
        return 1;
      }
      recordsField.setAccessible(true);

      Map records = (Map) recordsField.get(instance);

      // Keeps the activity of the last record whose flag is not set
      for (Object record : records.values()) {
        Class recordClass = record.getClass();

        Field skipField = recordClass.getDeclaredField(StringCache.stringKey59.decode());
        if (skipField == null) {
          return 1;
        }
        skipField.setAccessible(true);
        if (skipField.getBoolean(record)) {
          continue;
        }

        Field activityField = recordClass.getDeclaredField(StringCache.stringKey60.decode());
        if (activityField == null) {
          return 1;
        }
        activityField.setAccessible(true);

        Activity activity = (Activity) activityField.get(record);
        activityRef = new WeakReference<Activity>(activity);
        result = 0;
      }
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    }

    return result;
  }

  public Application getApplication() {
    return application;
  }

  /**
   * Null when no activity is known or the activity was garbage-collected.
   */
  public final View getContentView() {
    if(activityRef == null)
      return null;

    Activity activity = activityRef.get();
    if (activity != null) {
      return activity.findViewById(android.R.id.content);
    }

    return null;
  }

  /**
   * The poll thread starts before any check, so it keeps running and may report completion even
   * when this returns false.
   */
  public boolean initialize(Context context, SensorProvider.Completion listener, int attempts, int intervalSeconds) {
    this.context = context;
    Thread tries = new Thread(new PollTask(listener, attempts, intervalSeconds));
    tries.start();
    try {
      this.application = (Application) Class.forName(StringCache.stringKey36.decode())
              .getMethod(StringCache.stringKey44.decode()).invoke((Object) null,
                      new Object[0]);
    } catch (Exception e) {
      Logger2.logError(StringCache.stringKey32.decode() + e.getMessage());
      return false;
    }

    this.sensorManager = (SensorManager) this.context.getSystemService(StringCache.stringKey83.decode());
    if (this.sensorManager == null) {
      Logger2.logError(StringCache.stringKey33.decode());
      return false;
    } else {
      this.initialized = true;
      return true;
    }
  }

  public SensorManager getSensorManager() {
    return sensorManager;
  }

  public void setActivity(Activity activity) {
    activityRef = new WeakReference<Activity>(activity);
  }

  public interface Completion {
    void onComplete();
  }

  /**
   * Calls locateActivity up to attempts times, sleeping between tries, and calls onComplete only
   * if none succeeded. With attempts <= 0 it completes at once.
   */
  public final class PollTask implements Runnable {
    private SensorProvider.Completion completion;
    private int attempts;
    private int intervalSeconds;

    public PollTask(SensorProvider.Completion listener, int attempts, int intervalSeconds) {
      completion = listener;
      this.attempts = attempts;
      this.intervalSeconds = intervalSeconds;
    }

    public final void run() {
      int result = 2;
      for(int i = 0; i < attempts; ++i) {
        result = locateActivity();
        if (result == 0)
          break;

        Logger2.logDebug(StringCache.stringKey149.decode() + i);

        try {
          // Int arithmetic: intervalSeconds above 2147483 overflows.
          Thread.sleep(intervalSeconds * 1000);
        } catch (InterruptedException e) {
          // Restoring the flag makes later sleeps throw at once, so remaining attempts run without
          // delay.
          Thread.currentThread().interrupt();
        }
      }

      if (result != 0)
        completion.onComplete();
    }
  }
}
