package com.talratia.taz.sensor;

 /**
  * Reports whether a collector can run.
  */
 public interface Availability {
  public abstract boolean isAvailable();
}
