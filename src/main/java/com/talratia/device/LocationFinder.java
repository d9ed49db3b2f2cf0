package com.talratia.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.talratia.taz.strings.StringCache;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/*
 * Location.
 */
public final class LocationFinder implements LocationSource {
    
    /*
     * Listener for location updates.
     */
    private final class LocationCallback implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            Logger2.logDebug(StringCache.TRACE.getDecoded());
            // The fields are written and the signal sent under the lock so a waiter in getLocation
            // cannot miss the update between its check and its await.
            lock.lock();
            lastLocation = location;
            locationReceived = true;
            locationAvailable.signalAll();
            // Removing the listener after the first fix means the other providers' pending single
            // updates are dropped.
            stopUpdates();
            lock.unlock();
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    private volatile boolean        locationReceived;
    private volatile Location       lastLocation;
    private LocationCallback        listener;
    private LocationManager         locationManager;
    private final Lock              lock;
    private final Condition         locationAvailable;
    private final int               timeoutMillis;
    private Context                 context;
    /*
     * Return a last known location that is at most ten minutes old, without requesting a new location.
     * Of several such locations, the one with the earliest time is returned.
     */
    private Location getFreshestLocation() {
        List<String> providers = locationManager.getAllProviders();
        List<Location> locations = new ArrayList<Location>();
        try {
            for (String provider : providers) {
                if (isProviderPermitted(provider)) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        // Age is wall-clock now minus the fix time; with the ten-minute window of
                        // 600000 ms, a fix taken 9 minutes ago (540000 ms) is kept and one taken
                        // 11 minutes ago is dropped.
                        if (Calendar.getInstance().getTimeInMillis() - location.getTime() <= timeoutMillis) {
                            locations.add(location);
                        }
                    }
                }
            }
            if (!locations.isEmpty()) {
                // The sort is ascending by time, so index 0 holds the oldest fix inside the window
                // rather than the newest.
                Collections.sort(locations, new Comparator<Location>() {
                    @Override
                    public int compare(Location location1, Location location2) {
                        if (location1.getTime() > location2.getTime()) {
                            return 1;
                        } else if (location1.getTime() == location2.getTime()) {
                            return 0;
                        } else {
                            return -1;
                        }

                    }
                });
                // An empty list falls through to null, and so does a permission or argument
                // failure caught below.
                return locations.get(0);
            }
        } catch (IllegalArgumentException e) {
            Logger2.logError(e.getMessage());
        } catch (SecurityException e) {
            Logger2.logError(e.getMessage());
        }
        return null;
    }

    /*
     * Stop location updates.
     */
    private boolean stopUpdates() {
        Logger2.logDebug(StringCache.TRACE.getDecoded());
        boolean success;
        try {
            locationManager.removeUpdates(listener);
            success = true;
        } catch (IllegalArgumentException e) {
            Logger2.logDebug(e.getMessage());
            success = false;
        }
        return success;
    }

    /*
     * Try to request a new location.
     */
    private boolean requestUpdates() {
        Logger2.logDebug(StringCache.TRACE.getDecoded());
        try {
            // Only enabled providers are asked, and each one that is permitted gets its own single
            // update; the first to answer wins.
            List<String> providers = locationManager.getProviders(true);
            for (String provider : providers) {
                if (isProviderPermitted(provider)) {
                    locationManager.requestSingleUpdate(provider, listener,
                            Looper.getMainLooper());
                }
            }
            // True means the requests were made without an exception, even if no provider was
            // permitted and none was sent.
            return true;
        } catch (IllegalArgumentException e) {
            Logger2.logError(e.getMessage());
        } catch (SecurityException e) {
            Logger2.logError(e.getMessage());
        }
        Logger2.logError(StringCache.LOCATION_REQUEST_FAILED.getDecoded());
        return false;
    }

    /*
     * C'tor.
     */
    LocationFinder(Context context) {
        // Freshness window for cached fixes: 10 min × 60 s × 1000 ms = 600000 ms.
        timeoutMillis = 10 * 60 * 1000;
        lock = new ReentrantLock();
        locationAvailable = lock.newCondition();
        Logger2.logDebug(StringCache.TRACE.getDecoded());
        locationReceived = false;
        lastLocation = null;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        listener = new LocationCallback();
        this.context = context;
    }

    /*
     * stop
     */
    @Override
    public final boolean stop() {
        Logger2.logDebug(StringCache.TRACE.getDecoded());
        lock.lock();
        stopUpdates();
        lock.unlock();
        return(true);
    }

    /*
     * start
     */
    @Override
    public final boolean start() {
        Logger2.logDebug(StringCache.TRACE.getDecoded());
        boolean result = false;
        lock.lock();
        // The result is cleared before the request so a fix from an earlier start cannot satisfy a
        // later getLocation.
        lastLocation = null;
        locationReceived = false;
        result = requestUpdates();
        lock.unlock();
        return(result);
    }

    /*
     * Get a location update.
     */
    @Override
    public final Location getLocation(final int timeoutMillis) throws InterruptedException {
        // Check if we have a fresh location, if so return it.
        Location result = getFreshestLocation();
        if (result != null)
            return result;
        boolean error = false;
        lock.lock();
        try {
            while (!locationReceived) {
                // Waiting on the main thread would block the looper that delivers
                // requestSingleUpdate callbacks, so the wait could never be satisfied; it gives up
                // instead.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    Logger2.logDebug(StringCache.LOCATION_WAIT_ON_MAIN_THREAD.getDecoded());
                    error = true;
                    break;
                } else if (!locationAvailable.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                    Logger2.logDebug(StringCache.WAIT_TIMED_OUT.getDecoded());
                    error = true;
                    break;
                }
            }
        } finally {
            lock.unlock();
        }
        // Both flags are checked, so a main-thread call or a timeout returns null even if a fix
        // arrived between the break and this line.
        if (!error && locationReceived) {
            result = lastLocation;
        } else {
            result = null;
        }
        return result;
    }

    private boolean isProviderPermitted(String provider) {
        // GPS and passive need the fine permission; network accepts either fine or coarse. &&
        // binds tighter than ||, so the two provider groups are tested separately.
        return (provider.equals(LocationManager.GPS_PROVIDER) ||
                provider.equals(LocationManager.PASSIVE_PROVIDER))
                && PermissionChecker.checkPermission(context, StringCache.FINE_LOCATION_PERMISSION.getDecoded()) ||
                provider.equals(LocationManager.NETWORK_PROVIDER)
                        && (PermissionChecker.checkPermission(context, StringCache.FINE_LOCATION_PERMISSION.getDecoded()) ||
                        PermissionChecker.checkPermission(context, StringCache.COARSE_LOCATION_PERMISSION.getDecoded()));
    }
}
