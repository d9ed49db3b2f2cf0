package com.talratia.taz.sensor;

import android.content.Context;

import com.talratia.device.Logger2;
import com.talratia.taz.strings.StringCache;

import org.json.JSONObject;

 /**
  * Every state change happens under lock. running is volatile so currentData can check it before
  * locking.
  */
 public final class SensorCollector implements Availability, ResultListener, SensorProvider.Completion {

  private volatile boolean running = false;
  private SensorProvider provider = null;
  private TouchTracker session = null;
  private SensorRecorder buffer = null;
  private Context context = null;
  private final Object lock = new Object();

  /**
   * Same teardown as onComplete; ends in the not-running state with all parts cleared.
   */
  private void stop() {
    synchronized (lock) {
      if (!running) {
        Logger2.logDebug(StringCache.stringKey147.decode());
        return;
      }
      Logger2.logDebug(StringCache.stringKey148.decode());
      provider = null;
      session.stop();
      session = null;
      buffer = null;
      running = false;
    }
  }

  /**
   * Returns "" when not running. The check is repeated under lock because stop may run in between.
   */
  private String currentData() {
    if (!running) {
      Logger2.logDebug(StringCache.stringKey147.decode());
      return "";
    }

    String data = "";
    synchronized (lock) {
      if (!running)
        return data;
      data = session.buildPayload();
    }

    return data;
  }

  /**
   * Idempotent: returns true when already running. Parts are built only after provider
   * initialization succeeds.
   */
  private boolean start2(Context context, int bufferFlush, int flushInterval, int inactivityMs, int tapMs, int scrollMs, boolean collectMags, int attempts, int intervalSeconds) {
    Logger2.logDebug(String.format(StringCache.stringKey150.decode(), bufferFlush, flushInterval, inactivityMs, tapMs, scrollMs, collectMags ? "TRUE" : "FALSE", attempts, intervalSeconds));
    synchronized (lock) {
      if (running) {
        Logger2.logDebug(StringCache.stringKey145.decode());
        return true;
      }

      if (context == null)
        return false;

      provider = new SensorProvider();
      // initialize starts the activity poll thread, which may call onComplete. That call blocks on
      // lock until this block ends, and then it stops collection.
      if(!provider.initialize(context, this, attempts, intervalSeconds)){
        Logger2.logDebug(StringCache.stringKey146.decode());
        return false;
      }
      buffer = new SensorRecorder(provider, flushInterval, bufferFlush);
      session = new TouchTracker(provider, buffer, this, this, inactivityMs, tapMs, scrollMs, collectMags);
      session.start();
      running = true;
    }

    return true;
  }

  private static native boolean w();

  private static native void o(String s);

  /**
   * Called when no activity was found after all poll attempts. It tears the session down.
   */
  public void onComplete() {
    synchronized (lock) {
      if (!running) {
        Logger2.logDebug(StringCache.stringKey147.decode());
        return;
      }
      Logger2.logDebug(StringCache.stringKey148.decode());
      provider = null;
      session.stop();
      session = null;
      buffer = null;
      running = false;
    }
  }

  public boolean isAvailable() {
    return w();
  }

  /**
   * Passes the JSON as text to the native side; json must be non-null.
   */
  public void onResult(JSONObject json) {
    o(json.toString());
  }
}
