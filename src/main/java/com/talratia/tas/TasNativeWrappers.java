/*
 * Wraps TasNativeCore calls in status codes: each method returns -7 while atasImpl reports not
 * initialized and -3 when a required reference argument is null. Otherwise it unwraps objects to
 * raw handles, using 0L for null, and returns the native result. readStringRef does more, running
 * either a size query or a buffer copy through in/out arrays.
 */
package com.talratia.tas;

public class TasNativeWrappers implements TasDefs {
    public static int getVersionInfo(TAS_VERSION_INFO val) {
        if (!atasImpl.isInitialized()) {
            return -7;
        }
        return TasNativeCore.x(TAS_VERSION_INFO.handleOf(val), val);
    }

    public static int readStringRef(TAS_STRING_REF buffer, TAS_LONG_REF size) {
        if (!atasImpl.isInitialized()) {
            return -7;
        }
        if (size == null) {
            return -3;
        }

        int rval;
        // The size travels in a one-element array so that the native call can write a new length
        // back.
        long[] csize = {size.get_value()};
        if (buffer == null) {
            // With no buffer only the size is exchanged, and size ends up as the returned count
            // minus one.
            rval = TasNativeCore.f(null, csize);
        } else {
            // One extra byte is reserved beyond the requested length: a size of 10 allocates an
            // 11-byte array and passes 11 in.
            csize[0] += 1;
            byte[] c_buffer = new byte[(int) csize[0]];
            rval = TasNativeCore.f(c_buffer, csize);
            if (rval == 0) {
                // The string is built from csize[0] - 1 bytes as the call left them, using the
                // platform default charset; if csize[0] comes back as 6, the first 5 bytes are
                // decoded.
                buffer.set_value(new String(c_buffer, 0, (int) csize[0] - 1));
            }
        }

        if (rval == 0) {
            // Both paths report one less than the final csize[0], so the example above sets size
            // to 5; on a nonzero result, size and buffer are left untouched.
            size.set_value(csize[0] - 1);
        }

        return rval;
    }

    public static int setActivityDataValue(TAS_RA_ACTIVITY_DATA activity, String name, String value) {
        if (!atasImpl.isInitialized()) {
            return -7;
        }
        return TasNativeCore.f(activity == null ? 0L : activity.getHandle(), name, value);
    }

    public static int freeActivityData(TAS_RA_ACTIVITY_DATA_REF activity) {
        if (!atasImpl.isInitialized()) {
            return -7;
        }
        if (activity == null) {
            return -3;
        }

        return TasNativeCore.f(activity.getHandle());
    }

    public static int setObjectString(TAS_OBJECT_REF object_ref, String object_str) {
        if (!atasImpl.isInitialized()) {
            return -7;
        }
        if (object_ref == null) {
            return -3;
        }
        return TasNativeCore.f(object_ref.getHandle(), object_str);
    }

    public static int getActivityDataStatus(TAS_RA_ACTIVITY_DATA activity) {
        if (!atasImpl.isInitialized()) {
            return -7;
        }
        return TasNativeCore.x(activity == null ? 0L : activity.getHandle());
    }

    public static int attachObjectToActivity(TAS_OBJECT attach_object,
                                             String attach_reason,
                                             TAS_RA_ACTIVITY_DATA activity_data,
                                             int attributes) {
        if (!atasImpl.isInitialized()) {
            return -7;
        }
        // A null object or activity becomes 0L, while the reason string and the attributes pass
        // through unchanged.
        return TasNativeCore.o(attach_object == null ? 0L : attach_object.getHandle(),
                attach_reason,
                activity_data != null ? activity_data.getHandle() : 0L,
                attributes);
    }

    public static int setConfig(String config_str) {
        if (!atasImpl.isInitialized()) {
            return -7;
        }
        return TasNativeCore.o(config_str);
    }
}
