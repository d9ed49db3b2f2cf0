package com.soltefen.mobile.logging;

import android.util.Log;

/**
 * Gives each SDK class its logger: messages go to the Android log under the class's name, and to
 * the remote store once one is set.
 */
public final class LogFactory {
    private static volatile Logger remote;

    private LogFactory() {
    }

    public static void setRemote(Logger logger) {
        remote = logger;
    }

    public static Logger getLogger(Class<?> owner) {
        AndroidLogger logger = new AndroidLogger();
        logger.setTag(owner.getSimpleName());
        return logger;
    }

    static final class AndroidLogger extends BaseLogger {
        AndroidLogger() {
            super(null);
        }

        @Override
        public void log(char logLevel, String msg, Throwable t, Object... args) {
            writeLog(logLevel, msg, t, args);
            Logger store = remote;
            if (store != null) {
                store.log(logLevel, msg, t, args);
            }
        }

        @Override
        public void writeLog(char logLevel, String msg, Throwable t, Object... args) {
            String text = msg;
            if (msg != null && args != null && args.length > 0) {
                try {
                    text = String.format(D, msg, args);
                } catch (RuntimeException e) {
                    text = msg;
                }
            }
            switch (logLevel) {
                case 'e':
                    Log.e(getTag(), String.valueOf(text), t);
                    break;
                case 'w':
                    Log.w(getTag(), String.valueOf(text), t);
                    break;
                case 'i':
                case 's':
                    Log.i(getTag(), String.valueOf(text), t);
                    break;
                case 'v':
                    Log.v(getTag(), String.valueOf(text), t);
                    break;
                default:
                    Log.d(getTag(), String.valueOf(text), t);
                    break;
            }
        }
    }
}
