package com.talratia.device;

import com.talratia.taz.strings.StringCache;

/**
 * Runs a native call on a fresh thread so the caller never blocks; mode picks which native
 * overload runs.
 */
public final class ExternalForeignTransferFragment extends ResultBase {
    static final String logTag = StringCache.stringKey93.getDecoded();

    private static native int f();

    private static native int f(long j);

    private static void launchTask(int mode, long argument) {
        TaskThread taskThread = new TaskThread(mode, argument);
        taskThread.start();
    }

    static final class TaskThread extends Thread {
        private long argument;
        private int mode;

        TaskThread(int mode, long argument) {
            this.mode = mode;
            this.argument = argument;
        }

        @Override // java.lang.Thread, java.lang.Runnable
        public final void run() {
            int i = this.mode;
            if (i == 1) {
                ExternalForeignTransferFragment.f();
            } else if (i == 2) {
                ExternalForeignTransferFragment.f(this.argument);
            } else {
                // Any mode other than 1 or 2 only logs the mode value and calls no native code.
                Logger2.logError(StringCache.stringKey94.getDecoded() + this.mode);
            }
        }
    }
}
