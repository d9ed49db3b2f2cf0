/*
 * Pairs a timestamp with a sequence number as an immutable value. Two points are equal only when
 * both fields match, and the hash is built from both fields, so points work as map keys or set
 * entries.
 */
package app.measurement;

public class MeasurementPoint {

    private final long timestamp;
    private final int sequenceNumber;

    public MeasurementPoint(long timestamp, int sequenceNumber) {
        this.timestamp = timestamp;
        this.sequenceNumber = sequenceNumber;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MeasurementPoint that = (MeasurementPoint) o;

        if (sequenceNumber != that.sequenceNumber) return false;
        return timestamp == that.timestamp;

    }

    @Override
    public int hashCode() {
        int result = sequenceNumber;
        // The 64-bit timestamp is folded into 32 bits by XORing its high and low halves. For
        // example, timestamp 2^32 + 5 gives 1 XOR 5 = 4, which is added to 31 times the sequence
        // number.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "MeasurementPoint{" +
                "sequenceNumber=" + sequenceNumber +
                ", timestamp=" + timestamp +
                '}';
    }
}
