package com.talratia.taz.sensor;

import android.os.SystemClock;

 /**
  * Maps sensor timestamps onto SystemClock.uptimeMillis. It needs two calls to calibrate() with
  * different uptimes.
  */
 public final class ClockCalibrator {
  private long lastSensorTime;
  private long lastUptime = -1;
  private long offset = -1;
  private long scale;
  private boolean calibrated = false;

  /**
   * scale stays 0 until calibrated, so calling this earlier divides by zero.
   */
  public long toMillis(final long sensorNanos) { return sensorNanos /scale - offset;  }
  public boolean isCalibrated() { return calibrated; }
  public void calibrate(final long sensorTime) {
    long uptime = SystemClock.uptimeMillis();
    // The first call only records a baseline.
    if (lastUptime == -1) {
      lastUptime = SystemClock.uptimeMillis();
      lastSensorTime = sensorTime;
      return;
    }
    if (offset == -1) {
      long sensorDiff = sensorTime - lastSensorTime;
      long uptimeDiff = uptime - lastUptime;
      lastUptime = uptime;
      lastSensorTime = sensorTime;
      // With no uptime elapsed, the new baseline is kept and the next call retries.
      if (uptimeDiff == 0) {
        return;
      }
      long ratio = sensorDiff / uptimeDiff;
      // Over 1000 sensor units per millisecond is taken as nanoseconds. For example, 5,000,000 per
      // ms gives scale 1,000,000.
      if (ratio > 1000) {
        scale = 1000*1000;
      } else {
        scale = 1;
      }
      // Once offset is set, later calls change nothing.
      offset = sensorTime / scale - uptime;
      calibrated = true;
    }
  }
}
