/*
 * Immutable record of one touch point, holding coordinates, a timestamp and an event time,
 * compared by value.
 */
package app.bridaren;

public class TapEventData {
    private final float x;
    private final float y;
    private final long timestamp;
    /**
     * Has no getter, but still takes part in equals, hashCode and toString.
     */
    private final long eventTime;

    public TapEventData(float x, float y, long timeNs, long eventTime) {
        this.x = x;
        this.y = y;
        this.timestamp = timeNs;
        this.eventTime = eventTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TapEventData that = (TapEventData) o;

        // Unlike ==, Float.compare treats NaN as equal to NaN and treats 0.0f and -0.0f as
        // different.
        return Float.compare(that.x, x) == 0 &&
               Float.compare(that.y, y) == 0 &&
               timestamp == that.timestamp &&
               eventTime == that.eventTime;
    }

    @Override
    public int hashCode() {
        // Because -0.0f == +0.0f is true, both zeros hash to 0. equals still tells them apart,
        // which hashCode is allowed to do.
        int result = (x != +0.0f ? Float.floatToIntBits(x) : 0);
        result = 31 * result + (y != +0.0f ? Float.floatToIntBits(y) : 0);
        // Each long field folds its high and low 32 bits together, the same way Long.hashCode
        // does.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (int) (eventTime ^ (eventTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "TapEventData{" +
               "x=" + x +
               ", y=" + y +
               ", timestamp=" + timestamp +
               ", eventTime=" + eventTime +
               '}';
    }
}
