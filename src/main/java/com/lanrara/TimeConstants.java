package com.lanrara;

final public class TimeConstants {
    /**
     * 31 days in milliseconds, which is 2,678,400,000. The long suffix keeps the product from
     * overflowing int.
     */
    private final static long msInMonth = 1000l*60*60*24*31;
    public final static long cutoffMillis;
    public final static int defaultState;

    static {
        // Fixed once, when the class is first loaded. It does not move forward while the process
        // keeps running.
        cutoffMillis = System.currentTimeMillis() - msInMonth;

        defaultState = 0;
    }
}
