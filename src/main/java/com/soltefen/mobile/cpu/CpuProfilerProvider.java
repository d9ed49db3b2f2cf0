/*
 * Picks the CPU profiler for the running Android version. A static initializer builds a disabled
 * no-op profiler and, below API level O, a ProcStatProfiler for this process's PID. getProfiler
 * then returns one of these static instances, so every caller shares the same object. An exception
 * during setup is logged and leaves the field null.
 */
package com.soltefen.mobile.cpu;

import android.os.Build;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.List;

public class CpuProfilerProvider {
    public static final Logger LOG = LogFactory.getLogger(CpuProfilerProvider.class);

    public static CpuProfiler noOpProfiler = null;
    public static CpuProfiler procStatProfiler = null;

    static {
        try {
            noOpProfiler = new CpuProfiler() {
                @Override
                public void sample() {
                }

                @Override
                public boolean isEnabled() {
                    return false;
                }

                @Override
                public List<Integer> getSamples() {
                    return null;
                }
            };

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                int pid = android.os.Process.myPid();
                procStatProfiler = new ProcStatProfiler(Integer.toString(pid));
            }
        } catch (Exception e) {
            LOG.log('e', "Exception initializing profilers", e);
        }
    }

    public CpuProfilerProvider() {

    }

    public CpuProfiler getProfiler() {
        CpuProfiler profiler = null;
        // Uses the same version check as the static block, so below O the result is null only if
        // setup threw.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            profiler = procStatProfiler;
        } else {
            profiler = noOpProfiler;
        }
        return profiler;
    }
}
