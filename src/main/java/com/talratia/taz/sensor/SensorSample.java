package com.talratia.taz.sensor;

import android.hardware.SensorEvent;

import java.util.ArrayList;
import java.util.List;

 /**
  * Keeps the event's values array itself, not a copy.
  */
 public final class SensorSample {
  private final float[] values;
  private final long timestamp;
  public SensorSample(SensorEvent event, long timestamp) {
    this.timestamp = timestamp;
    this.values = event.values;
  }

  /**
   * Yields [v0, v1, v2, timestamp]; needs at least three values.
   */
  public List<Number> toList() {
    ArrayList<Number> valueList = new ArrayList<Number>();
    valueList.add(this.values[0]);
    valueList.add(this.values[1]);
    valueList.add(this.values[2]);
    valueList.add(this.timestamp);
    return valueList;
  }
}
