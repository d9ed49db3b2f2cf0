package com.talratia.device;

import android.location.Location;

/**
 * A location provider with explicit start/stop; getLocation may block for the given timeout in
 * milliseconds.
 */
public interface LocationSource
{
    abstract boolean stop();
    abstract Location getLocation(int locationTimeout) throws InterruptedException;
    boolean start();
}
