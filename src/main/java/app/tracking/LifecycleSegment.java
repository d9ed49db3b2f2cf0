/*
 * Lifecycle measurement segment, created only via its nested builder. The constructor hands the
 * name, the constant 15, the source, the index and the redisplay flag to p_2. It copies the start
 * range's sequence number and timestamp, the builder's timestamp and the type into inherited
 * fields. It keeps four optional event ranges for LifecyclePayloadBuilder, which b calls.
 */
package app.tracking;

import com.dynatrace.android.agent.data.b_2;
import com.dynatrace.android.agent.p_2;
import com.dynatrace.android.agent.v_2;

import app.measurement.MeasurementPoint;

public class LifecycleSegment extends p_2 {

    /**
     * Each of the four ranges may be null; the payload builder skips null ones.
     */
    private final MeasurementPoint resumeRange;
    private final MeasurementPoint createRange;
    private final MeasurementPoint redisplayRange;
    private final MeasurementPoint stopRange;
    private final boolean redisplay;

    public MeasurementPoint getResumeRange() {
        return resumeRange;
    }

    public MeasurementPoint getStopRange() {
        return stopRange;
    }

    public boolean isRedisplay() {
        return redisplay;
    }

    public MeasurementPoint getRedisplayRange() {
        return redisplayRange;
    }

    public MeasurementPoint getCreateRange() {
        return createRange;
    }

    /**
     * A new payload builder is made on each call, so the output reflects current field values.
     */
    @Override
    public StringBuilder b() {
        return new LifecyclePayloadBuilder().buildPayload(this);
    }

    /**
     * Returns the superclass result unchanged.
     */
    @Override
    protected int p() {
        return super.p();
    }

    /**
     * The start range is not stored; a new point is built on each call from n() and the sequence
     * number g set in the constructor, so it is never null.
     */
    public MeasurementPoint getStartRange() {
        return new MeasurementPoint(n(), this.g);
    }

    /**
     * Mutable builder whose setters return itself for chaining; unset fields stay null, 0 or
     * false.
     */
    public static class LifecycleSegmentBuilder {
        private String name;
        private b_2 source;
        private int index;
        private long timestamp;
        private v_2 type;
        private MeasurementPoint startRange;
        private MeasurementPoint resumeRange;
        private MeasurementPoint createRange;
        private MeasurementPoint redisplayRange;
        private MeasurementPoint stopRange;
        private boolean redisplay;

        /**
         * Builds from the current values; the builder keeps them, so it can build more than once.
         */
        public LifecycleSegment build() {
            return new LifecycleSegment(this);
        }

        public LifecycleSegmentBuilder setStartRange(MeasurementPoint startRange) {
            this.startRange = startRange;
            return this;
        }

        public LifecycleSegmentBuilder setResumeRange(MeasurementPoint resumeRange) {
            this.resumeRange = resumeRange;
            return this;
        }

        public LifecycleSegmentBuilder setStopRange(MeasurementPoint stopRange) {
            this.stopRange = stopRange;
            return this;
        }

        public LifecycleSegmentBuilder setType(v_2 type) {
            this.type = type;
            return this;
        }

        public LifecycleSegmentBuilder setRedisplay(boolean redisplay) {
            this.redisplay = redisplay;
            return this;
        }

        public LifecycleSegmentBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public LifecycleSegmentBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public LifecycleSegmentBuilder setRedisplayRange(MeasurementPoint redisplayRange) {
            this.redisplayRange = redisplayRange;
            return this;
        }

        public LifecycleSegmentBuilder setIndex(int index) {
            this.index = index;
            return this;
        }

        public LifecycleSegmentBuilder setSource(b_2 source) {
            this.source = source;
            return this;
        }

        public LifecycleSegmentBuilder setCreateRange(MeasurementPoint createRange) {
            this.createRange = createRange;
            return this;
        }
    }

    private LifecycleSegment(LifecycleSegmentBuilder builder) {
        super(
                builder.name,
                15,
                builder.source, builder.index, builder.redisplay
        );
        this.j = builder.type;
        // builder.startRange must be set or construction fails here; only its sequence number and
        // timestamp are kept.
        this.g = builder.startRange.getSequenceNumber();
        this.b_5 = builder.startRange.getTimestamp();
        this.d = builder.timestamp;

        this.resumeRange = builder.resumeRange;
        this.createRange = builder.createRange;
        this.redisplayRange = builder.redisplayRange;
        this.stopRange = builder.stopRange;

        // e is set to true for every instance.
        this.e = true;
        // Stored separately from the value passed to the superclass so that isRedisplay can return
        // it.
        this.redisplay = builder.redisplay;
    }
}
