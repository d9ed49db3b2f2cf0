package com.talratia.device;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.talratia.taz.strings.StringCache;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class LocationProvider implements LocationSource {
    /**
     * Shared placeholder so that an argument-less proxy call can be treated as length 0.
     */
    private static final Object[] EMPTY_ARGS = new Object[0];
    /**
     * volatile because start, stop and getLocation may read it from other threads than the
     * constructor.
     */
    private volatile Object provider;
    final Lock lock = new ReentrantLock();
    final Condition condition = this.lock.newCondition();

    private Location getLastKnownLocation() {
        Location location = null;
        try {
            Class<?> cls = Class.forName(StringCache.stringKey40.getDecoded());
            Class<?> cls2 = Class.forName(StringCache.stringKey43.getDecoded());
            Object service = cls.getField(StringCache.stringKey65.getDecoded()).get(null);
            String name = StringCache.stringKey54.getDecoded();
            Method found = null;
            // Takes the first public method with that name, whatever its parameters; a null result
            // throws inside the try.
            for (Method method : cls2.getMethods()) {
                if (name.equals(method.getName())) {
                    found = method;
                    break;
                }
            }
            // a missing method ends up in the catch below
            return (Location) found.invoke(service, this.provider);
        } catch (Exception e) {
            Logger2.logDebug(StringCache.stringKey191.getDecoded() + e.getMessage());
        }
        // Reached only after an exception, so it always returns null.
        return location;
    }

    private boolean isLocationAvailable() {
        try {
            // Any reflection failure reports unavailable rather than throwing.
            return ((Boolean) this.provider.getClass().getMethod(StringCache.stringKey55.getDecoded(), new Class[0]).invoke(this.provider, new Object[0])).booleanValue();
        } catch (Exception e) {
            Logger2.logDebug(StringCache.stringKey192.getDecoded() + e.getMessage());
            return false;
        }
    }

    private boolean isBusy() {
        try {
            // Failure counts as not busy, so getLocation stops waiting.
            return ((Boolean) this.provider.getClass().getMethod(StringCache.stringKey56.getDecoded(), new Class[0]).invoke(this.provider, new Object[0])).booleanValue();
        } catch (Exception e) {
            Logger2.logDebug(StringCache.stringKey193.getDecoded() + e.getMessage());
            return false;
        }
    }

    @Override // com.talratia.device.LocationSource
    public final boolean stop() {
        Logger2.logDebug(StringCache.stringKey3.getDecoded());
        if (this.provider != null) {
            try {
                this.provider.getClass().getMethod(StringCache.stringKey53.getDecoded(), new Class[0]).invoke(this.provider, new Object[0]);
                return true;
            } catch (Exception e) {
                Logger2.logDebug(StringCache.stringKey189.getDecoded() + e.getMessage());
                return false;
            }
        }
        return false;
    }

    @Override // com.talratia.device.LocationSource
    public final boolean start() {
        Logger2.logDebug(StringCache.stringKey3.getDecoded());
        if (this.provider != null) {
            try {
                this.provider.getClass().getMethod(StringCache.stringKey52.getDecoded(), new Class[0]).invoke(this.provider, new Object[0]);
                return true;
            } catch (Exception e) {
                Logger2.logDebug(StringCache.stringKey188.getDecoded() + e.getMessage());
                return false;
            }
        }
        return false;
    }

    @Override // com.talratia.device.LocationSource
    public final Location getLocation(int locationTimeout) throws InterruptedException {
        if (this.provider != null) {
            this.lock.lock();
            boolean gaveUp = false;
            try {
                while (isBusy()) {
                    // Never waits on the main thread; it gives up at once and returns null.
                    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                        Logger2.logDebug(StringCache.stringKey190.getDecoded());
                    } else {
                        // A wait that is signalled loops back to check isBusy again; a timeout
                        // gives up.
                        if (this.condition.await(locationTimeout, TimeUnit.MILLISECONDS)) {
                            continue;
                        }
                        Logger2.logDebug(StringCache.stringKey4.getDecoded());
                    }
                    gaveUp = true;
                    break;
                }
            } finally {
                this.lock.unlock();
            }
            // Returns a location only when no give-up happened and the provider reports one
            // available.
            if (!gaveUp && isLocationAvailable()) {
                return getLastKnownLocation();
            }
        }
        return null;
    }

    /**
     * Handles the Object methods itself so the proxy works in hash sets and equality checks; every
     * other call goes to onProxyCall.
     */
    abstract class ProxyHandler implements InvocationHandler {
        protected abstract Object onProxyCall(Method method);

        ProxyHandler() {
        }

        @Override
        public boolean equals(Object obj) {
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public String toString() {
            return super.toString();
        }

        @Override // java.lang.reflect.InvocationHandler
        public final Object invoke(Object proxy, Method method, Object[] args) {
            Object[] callArgs;
            if (args == null) {
                callArgs = LocationProvider.EMPTY_ARGS;
            } else {
                callArgs = args;
            }
            // Proxy hashCode and toString come from this handler, matching equals below.
            if (callArgs.length == 0 && method.getName().equals("hashCode")) {
                return Integer.valueOf(hashCode());
            }
            if (callArgs.length == 1 && method.getName().equals("equals") && method.getParameterTypes()[0] == Object.class) {
                Object other = callArgs[0];
                if (other == null) {
                    return Boolean.FALSE;
                }
                if (proxy == other) {
                    return Boolean.TRUE;
                }
                // getInvocationHandler throws for a non-proxy argument, so the equals call throws
                // then instead of returning false.
                InvocationHandler invocationHandler = Proxy.getInvocationHandler(other);
                boolean isInstance = proxy.getClass().isInstance(other);
                if (!isInstance && Proxy.isProxyClass(other.getClass())) {
                    isInstance = Arrays.equals(other.getClass().getInterfaces(), proxy.getClass().getInterfaces());
                }
                if (isInstance && equals(invocationHandler)) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            } else if (callArgs.length == 0 && method.getName().equals("toString")) {
                return toString();
            } else {
                return onProxyCall(method);
            }
        }
    }

    LocationProvider(Context context) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        Logger2.logDebug(StringCache.stringKey3.getDecoded());
        Class<?> cls = Class.forName(StringCache.stringKey38.getDecoded());
        Class<?> cls2 = Class.forName(StringCache.stringKey39.getDecoded());
        Class<?> cls3 = Class.forName(StringCache.stringKey40.getDecoded());
        Class<?> cls4 = Class.forName(StringCache.stringKey41.getDecoded());
        Object newProxyInstance = Proxy.newProxyInstance(cls2.getClassLoader(), new Class[]{cls, cls2}, new ProxyHandler() {
            @Override // com.talratia.device.LocationProvider.ProxyHandler
            protected final Object onProxyCall(Method method) {
                Logger2.logDebug(method.getName());
                LocationProvider.this.lock.lock();
                try {
                    // Any callback wakes threads waiting in getLocation so they check isBusy
                    // again.
                    LocationProvider.this.condition.signalAll();
                } finally {
                    LocationProvider.this.lock.unlock();
                }
                return null;
            }
        });
        Constructor<?> constructor = cls4.getConstructor(Context.class);
        Object newInstance;
        // getConstructor throws rather than returning null, so the else branch never runs.
        if (constructor != null) {
            Logger2.logDebug(StringCache.stringKey187.getDecoded());
            newInstance = constructor.newInstance(context);
        } else {
            newInstance = null;
        }
        // The same proxy is passed as both callback interfaces, cls and cls2.
        newInstance.getClass().getMethod(StringCache.stringKey48.getDecoded(), cls).invoke(newInstance, newProxyInstance);
        cls4.getMethod(StringCache.stringKey49.getDecoded(), cls2).invoke(newInstance, newProxyInstance);
        newInstance.getClass().getMethod(StringCache.stringKey50.getDecoded(), Class.forName(StringCache.stringKey42.getDecoded())).invoke(newInstance, cls3.getField(StringCache.stringKey64.getDecoded()).get(null));
        // provider is set last; if any earlier step throws, the constructor fails and the factory
        // uses its fallback.
        this.provider = newInstance.getClass().getMethod(StringCache.stringKey51.getDecoded(), new Class[0]).invoke(newInstance, new Object[0]);
    }
}
