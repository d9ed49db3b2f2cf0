package com.talratia.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;

import com.talratia.taz.strings.StringCache;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/*
 * Orientation sensor.
 */
public final class OrientationSensor {
    private final class SensorListener implements SensorEventListener {
        private volatile float[]    rotationMatrix;
        private volatile float[]    magneticValues;
        private volatile float[]    accelerometerValues;
        private boolean             hasAccelerometer;
        private boolean             hasMagnetic;

        /*
         * C'tor
         */
        private SensorListener() {
            rotationMatrix = new float[16];
            magneticValues = new float[AXIS_COUNT];
            accelerometerValues = new float[AXIS_COUNT];
            hasAccelerometer = false;
            hasMagnetic = false;
        }

        /*
         * Reset
         */
        public void reset() {
            hasAccelerometer = false;
            hasMagnetic = false;
        }

        /*
         * onSensorChanged
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only accelerometer and magnetic events count; any other type leaves the flags
            // untouched and skips the calculation.
            switch (event.sensor.getType()) {

            case Sensor.TYPE_ACCELEROMETER:
                // Only the first three values are copied, so event.values must hold at least
                // AXIS_COUNT entries.
                System.arraycopy(event.values, 0, accelerometerValues, 0, AXIS_COUNT);
                hasAccelerometer = true;
                break;

            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(event.values, 0, magneticValues, 0, AXIS_COUNT);
                hasMagnetic = true;
                break;

            default:
                return;
            }
            // If we have everything we want, calculate orientation, stop listening and signal waiters.
            if (hasAccelerometer && hasMagnetic) {
                // A 16-entry matrix is used, the 4x4 layout getRotationMatrix accepts; the
                // returned success flag is ignored, so a failed calculation still marks the data
                // ready.
                SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues);
                float[] r = new float[AXIS_COUNT];
                // getOrientation writes azimuth, pitch and roll in radians into the three slots.
                SensorManager.getOrientation(rotationMatrix, r);
                lock.lock();
                try {
                    for (int i = 0; i < AXIS_COUNT; i++)
                        orientation[i] = (double)r[i];
                    // The listener is unregistered and dataReady set under the lock, so waiters in
                    // getOrientation see a finished result.
                    unregisterListeners();
                    dataReady = true;
                    dataAvailable.signalAll();
                } finally {
                    lock.unlock();
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    final int                   AXIS_COUNT = 3;
    private volatile double[]   orientation;
    private volatile boolean    dataReady;
    private SensorManager       sensorManager;
    private SensorListener      listener;
    private final Lock          lock;
    private final Condition     dataAvailable;

    /*
     * C'tor.
     */
    private OrientationSensor(Context context) {
        orientation = new double[AXIS_COUNT];
        dataReady = false;
        sensorManager = null;
        listener = null;
        lock = new ReentrantLock();
        dataAvailable = lock.newCondition();
        Logger2.logDebug(StringCache.TRACE.getDecoded());
        sensorManager = (SensorManager) context.getSystemService(StringCache.SENSOR_SERVICE_NAME.getDecoded());
        listener = new SensorListener();
    }

    /*
     * stop
     */
    private boolean stopSensors() {
        Logger2.logDebug(StringCache.TRACE.getDecoded());
        lock.lock();
        unregisterListeners();
        lock.unlock();
        return(true);
    }

    /*
     * Unregister the sensor listener.
     */
    private void unregisterListeners() {
        Logger2.logDebug(StringCache.TRACE.getDecoded());
        sensorManager.unregisterListener(listener);
    }

    /*
     * registerListeners
     */
    private boolean registerListeners() {
        Logger2.logDebug(StringCache.TRACE.getDecoded());
        listener.reset();
        boolean result = true;
        // Same registration rule as startSensors, but without taking the lock or clearing
        // dataReady.
        if (!sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
                || !sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI)) {
            result = false;
        }
        if (!result) {
            Logger2.logDebug(StringCache.SENSOR_REGISTER_FAILED.getDecoded());
            sensorManager.unregisterListener(listener);
        }
        return(result);
    }

    /*
     * start
     */
    private boolean startSensors() {
        Logger2.logDebug(StringCache.TRACE.getDecoded());
        boolean result = false;
        lock.lock();
        // The old readings are zeroed and dataReady cleared before registering, so a stale result
        // cannot satisfy a new wait.
        Arrays.fill(orientation, 0f);
        dataReady = false;
        Logger2.logDebug(StringCache.TRACE.getDecoded());
        listener.reset();
        result = true;
        // The || stops early, so if the accelerometer fails the magnetic sensor is never
        // registered; either failure unregisters everything.
        if (!sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
                || !sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI))
            result = false;
        if (!result) {
            Logger2.logDebug(StringCache.SENSOR_REGISTER_FAILED.getDecoded());
            sensorManager.unregisterListener(listener);
        }
        lock.unlock();
        return(result);
    }

    /*
     * Get the orientation readings.
     */
    private double[] getOrientation(final int timeoutMillis) throws InterruptedException {
        Logger2.logDebug(StringCache.TRACE.getDecoded());
        double[] value = null;
        boolean error = false;
        lock.lock();
        try {
            while (!dataReady) {
                // Waiting on the main thread would block delivery of the sensor callbacks, so the
                // wait gives up instead.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    Logger2.logDebug(StringCache.ORIENTATION_WAIT_ON_MAIN_THREAD.getDecoded());
                    error = true;
                    break;
                } else if (!dataAvailable.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                    Logger2.logDebug(StringCache.WAIT_TIMED_OUT.getDecoded());
                    error = true;
                    break;
                }
            }
        } finally {
            lock.unlock();
        }
        if (!error && dataReady)
            value = orientation;
        return(value);
    }
}
