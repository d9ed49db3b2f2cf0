/*
 * An app-start measurement segment, created only through its nested builder. The constructor
 * passes the name, the constant 15, the source, the index and the cold-start flag to p_2, fills
 * inherited fields from the builder's start range, timestamp and type, and keeps the start and end
 * ranges for AppStartPayloadBuilder, which b delegates to.
 */
package app.tracking;

import com.dynatrace.android.agent.data.b_2;
import com.dynatrace.android.agent.p_2;
import com.dynatrace.android.agent.v_2;

import app.measurement.MeasurementPoint;
import utils.Utility;

public class AppStartSegment extends p_2 {
    private final String name;
    /**
     * Kept as given; its sequence number and timestamp are also copied into inherited fields.
     */
    private final MeasurementPoint startRange;
    private final MeasurementPoint endRange;
    private final boolean coldStart;

    public MeasurementPoint getEndRange() {
        return endRange;
    }

    public boolean isColdStart() {
        return coldStart;
    }

    public MeasurementPoint getStartRange() {
        return startRange;
    }

    @Override
    public StringBuilder b() {
        // A new payload builder is made on each call, so the output reflects the segment's current
        // state.
        return new AppStartPayloadBuilder().buildPayload(this);
    }

    /**
     * Returns the truncated name stored here, not the string passed to the superclass.
     */
    public String getName() {
        return name;
    }

    private AppStartSegment(AppStartSegmentBuilder builder) {
        super(
                builder.name,
                15,
                builder.source, builder.index, builder.coldStart
        );
        // The superclass receives the untruncated builder name; only this field goes through
        // Utility.truncate with limit 250.
        this.name = Utility.truncate(builder.name, 250);
        this.j = builder.type;
        // builder.startRange must be non-null or construction fails here; the end range may be
        // null.
        this.g = builder.startRange.getSequenceNumber();
        this.b_5 = builder.startRange.getTimestamp();
        this.d = builder.timestamp;

        this.startRange = builder.startRange;
        this.endRange = builder.endRange;

        // e is set to true for every instance.
        this.e = true;
        this.coldStart = builder.coldStart;
    }

    /**
     * Mutable builder whose setters return itself for chaining; any field not set keeps its Java
     * default of null, 0 or false when build runs.
     */
    public static class AppStartSegmentBuilder {
        private String name;
        private b_2 source;
        private int index;
        private long timestamp;
        private v_2 type;
        private MeasurementPoint startRange;
        private MeasurementPoint endRange;
        private boolean coldStart;

        /**
         * Each call creates a new segment from the builder's current values, so one builder can
         * build more than once.
         */
        public AppStartSegment build() {
            return new AppStartSegment(this);
        }

        public AppStartSegmentBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public AppStartSegmentBuilder setEndRange(MeasurementPoint endRange) {
            this.endRange = endRange;
            return this;
        }

        public AppStartSegmentBuilder setType(v_2 type) {
            this.type = type;
            return this;
        }

        public AppStartSegmentBuilder setColdStart(boolean coldStart) {
            this.coldStart = coldStart;
            return this;
        }

        public AppStartSegmentBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public AppStartSegmentBuilder setIndex(int index) {
            this.index = index;
            return this;
        }

        public AppStartSegmentBuilder setSource(b_2 source) {
            this.source = source;
            return this;
        }

        public AppStartSegmentBuilder setStartRange(MeasurementPoint startRange) {
            this.startRange = startRange;
            return this;
        }
    }
}
