/*
 * Estimates this process's CPU share by sampling Linux procfs counters. Each sample() reads the
 * first line of /proc/stat and of /proc/<pid>/stat through files kept open since construction. It
 * parses their space-separated numbers into reused arrays and stores the two sums as one pair in a
 * ring of 8 slots. getSamples() walks the ring from the oldest slot and turns each disjoint pair
 * of slots into one percentage, so a full ring yields 4 values. The builders and arrays are shared
 * between calls, which is why sample() rewinds and clears them after every read.
 */
package com.soltefen.mobile.cpu;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongArray;

public class ProcStatProfiler implements CpuProfiler {
    
    public static final Logger LOG = LogFactory.getLogger(ProcStatProfiler.class);
    
    /**
     * Number of ring slots; the iterator consumes two per value, so 8 slots give 4 utilization
     * percentages.
     */
    public static final int SAMPLE_CAPACITY = 8;
    /**
     * Indices into the array filled by parseValues, where every space ends a field, so a
     * non-numeric label at the start of a line still takes a slot holding 0.
     */
    public static final int NICE_INDEX = 2;
    public static final int SYSTEM_INDEX = 3;
    public static final int IDLE_INDEX = 4;
    public static final int IOWAIT_INDEX = 5;
    public static final int IRQ_INDEX = 6;
    public static final int SOFTIRQ_INDEX = 7;
    public static final int STEAL_INDEX = 8;
    public static final int PROC_UTIME_INDEX = 13;
    public static final int PROC_STIME_INDEX = 14;
    /**
     * parseValues stops after this many fields, which also bounds its writes into the value
     * arrays.
     */
    public static final int STAT_VALUE_COUNT = 18;
    
    public SampleRing samples = new SampleRing(SAMPLE_CAPACITY);
    /**
     * False when either stat file could not be opened; getSamples then returns null.
     */
    public boolean enabled;
    
    public RandomAccessFile procStatFile = null;
    public RandomAccessFile processStatFile = null;
    
    public StringBuilder statBuilder = new StringBuilder(80);
    public StringBuilder processStatBuilder = new StringBuilder(80);
    /**
     * Reused on every sample and never cleared, so slots past the last parsed field keep the
     * previous call's values.
     */
    public long statValues[] = new long[STAT_VALUE_COUNT];
    public long processStatValues[] = new long[STAT_VALUE_COUNT];

    /**
     * Opens both files once; they are rewound rather than reopened on each sample.
     */
    public ProcStatProfiler(String pid) {
    	enabled = false;
        try {
            procStatFile = new RandomAccessFile("/proc/stat", "r");
            processStatFile = new RandomAccessFile("/proc/" + pid + "/stat", "r");
            enabled = true;
        } catch (FileNotFoundException e) {
        	LOG.log('e', e.getMessage(), e);
        }
    }
    
    @Override
    public void sample() {
        try {
            // A file that yields no line makes these -1, which is stored as is.
            long totalTime = readTotalTime(procStatFile);
            long procTime = readProcessTime(processStatFile);

            samples.add(totalTime, procTime);

        } catch (Throwable e) {
            LOG.log('e', e.getMessage(), e);

        } finally {
            // Rewinding and emptying the builders must happen every time, including after a
            // failure, or the next read would continue past the first line and append to stale
            // text.
            try {
                procStatFile.seek(0);
                processStatFile.seek(0);
                statBuilder.setLength(0);
                processStatBuilder.setLength(0);

            } catch (IOException e) {
            	LOG.log('e', e.getMessage(), e);
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public List<Integer> getSamples() {
        if(!enabled) {
            return null;
        }
        // Each iteration consumes two ring slots, so this list holds capacity/2 percentages,
        // starting from the oldest slot.
        final List<Integer> list = new ArrayList<>();
        for(int range : this.samples) { 
            list.add(range);
        }
        return list;
    }

    /**
     * Sums seven fields of the system-wide line as the time base; returns -1 if the file produced
     * no characters.
     */
    public final long readTotalTime(RandomAccessFile fileIn) throws IOException {
        boolean statsRead = readLine(fileIn, statBuilder);
        if (statsRead) {
            parseValues(statBuilder, statValues);

            long totalTime = statValues[NICE_INDEX]
                    + statValues[SYSTEM_INDEX]
                    + statValues[IDLE_INDEX]
                    + statValues[IRQ_INDEX]
                    + statValues[SOFTIRQ_INDEX]
                    + statValues[STEAL_INDEX]
                    + statValues[IOWAIT_INDEX];

            return totalTime;
        }
        return -1;
    }

    /**
     * Sums the two per-process time fields, which the ring later divides by the change in
     * readTotalTime's sum.
     */
    public final long readProcessTime(RandomAccessFile fileIn) throws IOException {
        boolean statsRead = readLine(fileIn, processStatBuilder);
        if (statsRead) {
            parseValues(processStatBuilder, processStatValues);

            long totalTime = processStatValues[PROC_UTIME_INDEX]
                    + processStatValues[PROC_STIME_INDEX];

            return totalTime;
        }
        return -1;
    }

    /**
     * Accumulates decimal digits into value and stores it at each space; any other character is
     * skipped. For "cpu 5 7 " the array starts {0, 5, 7}, the label giving 0 at the first space. A
     * number with no space after it is never stored.
     */
    public final void parseValues(StringBuilder builder, long values[]) {
        long value = 0;
        int valueIndex = 0;
        char c;
        for (int index = 0; index < builder.length(); ++index) {
            c = builder.charAt(index);
            if (Character.isDigit(c)) {
                value = value * 10 + Character.getNumericValue(c);
            } else if (c == ' ') {
                values[valueIndex] = value;
                value = 0;
                ++valueIndex;

                if (valueIndex >= STAT_VALUE_COUNT) {
                    return;
                }
            } else {
                continue;  // ignore special chars
            }
        }
    }

    /**
     * Reads one byte at a time up to a line end, leaving the file just past it. '\n' ends the
     * line, "\r\n" consumes both bytes, and after a lone '\r' it seeks back so the following byte
     * starts the next line. At end of file it reports whether anything was read.
     */
    public final boolean readLine(RandomAccessFile fileIn, StringBuilder builder) throws IOException {
        int readInt;
        char readChar;
        long returnPos = 0;
        boolean stopReading = false;
        while (true) {
            readInt = fileIn.read();
            if (readInt == -1) {
                return builder.length() != 0;
            }

            readChar = (char) readInt;
            if (readChar == '\n') { // Unix EOL
                break;
            } else if (readChar == '\r') { // Mac EOL
                if (stopReading) {
                    fileIn.seek(returnPos);
                    return true;
                }
                stopReading = true;
                // Check for Windows EOL
                returnPos = fileIn.getFilePointer();
            } else {
                if (stopReading) {
                    fileIn.seek(returnPos);
                    return true;
                }
                builder.append(readChar);
            }
        }
        return true;
    }

    /**
     * Fixed ring of (total time, process time) pairs; once full, add overwrites the oldest slot,
     * and slots never written read as 0.
     */
    public static class SampleRing implements Iterable<Integer> {
        public int capacity;
        public AtomicLongArray timestamps;
        public AtomicLongArray cpuTimes;
        public int position;

        public SampleRing(int capacity) {
            this.capacity = capacity;
            this.timestamps = new AtomicLongArray(this.capacity);
            this.cpuTimes = new AtomicLongArray(this.capacity);
            this.position = 0;
        }

        @Override
        public Iterator<Integer> iterator() {
            return new SampleIterator();
        }

        /**
         * Writes at position and then advances it with wraparound, so once the ring has filled,
         * position names the oldest slot.
         */
        public void add(long timestamp, long cpuTime) {
            this.timestamps.set(position, timestamp);
            this.cpuTimes.set(position, cpuTime);
            
            ++position;
            if (position >= capacity) {
                position = 0;
            }
        }

        /**
         * Each next() reads two adjacent slots and moves the cursor by two; hasNext counts visited
         * slots, so iteration ends after capacity slots.
         */
        public class SampleIterator implements Iterator<Integer> {
            public int visited = 0;
            public int cursor;
            public int end;

            public SampleIterator() {
                // This starts at the next slot to be written, so iteration begins at the oldest
                // entry.
                this.cursor = position;
                this.end = capacity;
                // Only reachable if position equals capacity, which add prevents by wrapping.
                if (this.cursor >= this.end) {
                    this.cursor = 0;
                }
            }

            public boolean hasNext() {
                return this.visited < this.end;
            }

            /**
             * Example: slots (1000, 50) then (1200, 80) give (80-50)/(1200-1000)*100 = 15. Equal
             * totals, as with two unwritten zero slots, give 0; results are truncated and clamped
             * to 0..100.
             */
            public Integer next() {
                // Grab pair of samples (prev, next) and we used them to calculate cpu utilization.
                long prevTimestamp = timestamps.get(this.cursor);
                long prevCpuTime = cpuTimes.get(this.cursor);
                moveToNextSlot();
                long nextTimestamp = timestamps.get(this.cursor);
                long nextCpuTime = cpuTimes.get(this.cursor);

                // Stagger by one sample to half sampling rate
                float cpuUtil = prevTimestamp == nextTimestamp ? 0.0f : ((float) (nextCpuTime - prevCpuTime) / (float) (nextTimestamp - prevTimestamp)) * 100.0f;
                int utilInt = (int)cpuUtil;
                moveToNextSlot();
              
                visited += 2;
                if (utilInt < 0) {
                    utilInt = 0;
                }
                if (utilInt > 100) {
                    utilInt = 100;
                }
                return utilInt;
            }

            public void remove() {
                throw new UnsupportedOperationException("remove");
            }
            
            public final void moveToNextSlot() {
                ++cursor;
                if (cursor >= end) {
                    cursor = 0;
                }
            }
        }
    }
}
