/*
 * Checks Tap pairs and tap counts against RageTapSettings thresholds: radius, per-tap duration,
 * gap between taps and minimum count. All are strict comparisons except hasEnoughTaps, which also
 * accepts equality.
 */
package app.bridaren;

import config.RageTapSettings;

public class BridaRenDetector {

    private final RageTapSettings config;

    public BridaRenDetector(RageTapSettings config) {
        this.config = config;
    }

    public boolean isDistanceExceeded(Tap tap1, Tap tap2) {
        float dx = tap2.getFirstEvent().getX() - tap1.getFirstEvent().getX();
        float dy = tap2.getFirstEvent().getY() - tap1.getFirstEvent().getY();
        // Comparing squared distance with the squared radius avoids a square root. With dx 3, dy 4
        // and radius 5 this gives 25 > 25, which is false, so a tap exactly on the radius is not
        // exceeded.
        return (dx * dx) + (dy * dy) > (config.getTapRadius() * config.getTapRadius()); // sqrt((x2-x1)^2 + (y2-y1)^2) > radius
    }

    public boolean isDurationExceeded(Tap tap) {
        return tap.getLastEvent().getTimestamp() - tap.getFirstEvent().getTimestamp() > config.getMaxTapDuration();
    }

    public boolean isTimedOut(Tap tap, long timestamp) {
        return timestamp - tap.getLastEvent().getTimestamp() > config.getMaxTapInterval();
    }

    public boolean isTimedOutBetween(Tap tap1, Tap tap2) {
        // Measures the gap from tap1's last event to tap2's first event.
        return isTimedOut(tap1, tap2.getFirstEvent().getTimestamp());
    }

    public boolean hasEnoughTaps(int numOfTaps) {
        return numOfTaps >= config.getMinTapCount();
    }
}
