/*
 * Immutable value holding the first and last Tap of a BridaRen plus the tap count, compared by
 * value so instances built from equal taps and the same count are equal and hash alike.
 */
package app.bridaren;

public class BridaRen {
    private final Tap firstTap;
    private final Tap lastTap;
    private final int numOfTaps;

    public BridaRen(Tap firstTap, Tap lastTap, int numOfTaps) {
        this.firstTap = firstTap;
        this.lastTap = lastTap;
        this.numOfTaps = numOfTaps;
    }

    public Tap getFirstTap() {
        return firstTap;
    }

    public Tap getLastTap() {
        return lastTap;
    }

    public int getNumOfTaps() {
        return numOfTaps;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BridaRen bridaRen = (BridaRen) o;
        // Both taps must be non-null, because equals and hashCode call methods on them directly
        // and would throw NullPointerException otherwise.
        return (numOfTaps == bridaRen.numOfTaps && firstTap.equals(bridaRen.firstTap) && lastTap.equals(bridaRen.lastTap));
    }

    @Override
    public int hashCode() {
        int result = firstTap.hashCode();
        result = 31 * result + lastTap.hashCode();
        // hashCode folds in the same three fields that equals compares, so equal objects always
        // get equal hashes.
        result = 31 * result + numOfTaps;
        return result;
    }

    @Override
    public String toString() {
        return "BridaRen{" +
                "firstTap=" + firstTap +
                ", lastTap=" + lastTap +
                ", numOfTaps=" + numOfTaps +
                '}';
    }
}
