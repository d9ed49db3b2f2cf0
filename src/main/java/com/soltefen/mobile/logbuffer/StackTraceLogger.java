/*
 * Writes log lines to standard output as "time thread level body", then the full stack trace when
 * a throwable is given and nothing in its cause chain is an UnknownHostException. The nested
 * SilentLogger, handed to BaseLogger by the constructor, is a LogEventStore whose log call does
 * nothing.
 */
package com.soltefen.mobile.logbuffer;

import com.soltefen.mobile.logging.BaseLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public abstract class StackTraceLogger extends BaseLogger {

    public static final String LOG_FORMAT = "%s %s: %s %s";

    public static class SilentLogger extends LogEventStore {
        public SilentLogger() {
            super(null, true);
        }

        @Override
        public void log(char logLevel, String message, Throwable t, Object... args) {
            //do nothing
        }
    }

    public StackTraceLogger() {
        super(new SilentLogger());
    }

    /**
     * Returns "" for a null throwable or when any link of its cause chain is an
     * UnknownHostException; otherwise returns the printed stack trace captured through a
     * StringWriter.
     */
    public final String stackTraceToString(Throwable t) {
        if (t == null) {
            return "";
        }
        Throwable tempT = t;
        while (tempT != null) {
            if (tempT instanceof UnknownHostException) {
                return "";
            }
            tempT = tempT.getCause();
        }

        StringWriter stringBuilder = new StringWriter();
        PrintWriter stringWriter = new PrintWriter(stringBuilder);
        t.printStackTrace(stringWriter);
        stringWriter.flush();
        return stringBuilder.toString();
    }

    public static void printLine(String time, String threadName, String logLevel, String bodyLine) {
        System.out.println(String.format(LOG_FORMAT, time, threadName, logLevel, bodyLine));
    }


    @Override
    public void writeLog(char logLevel, String msg, Throwable t, Object... args) {
        // The level column comes from getTag(), not from the logLevel argument.
        final String logLevelStr = getTag();
        String stackTrace = stackTraceToString(t);


        String bodyLine;
        // With null args or a null msg the text is printed as is and is not passed to the
        // formatter.
        if (args == null || msg == null) {
            bodyLine = msg;
        } else {
            bodyLine = String.format(D, msg, args);
        }
        printLine(String.valueOf(System.currentTimeMillis()), Thread.currentThread().getName(), logLevelStr, bodyLine);
        if (!stackTrace.isEmpty()) {
            System.out.print(stackTrace);
        }
    }
}
