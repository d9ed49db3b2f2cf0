/*
 * Serializes a lifecycle segment into an ampersand-joined key=value string. Fixed fields come
 * first, then a sequence and timestamp pair for each optional range that is present, then the
 * redisplay flag.
 */
package app.tracking;

import app.measurement.MeasurementPoint;
import utils.Utility;

public class LifecyclePayloadBuilder {
    public StringBuilder buildPayload(LifecycleSegment segment) {
        // LifecycleSegment builds a new start point on each call, so the start range is never null
        // here; the other four ranges may be null.
        MeasurementPoint startRange = segment.getStartRange();
        MeasurementPoint resumeRange = segment.getResumeRange();
        MeasurementPoint createRange = segment.getCreateRange();
        MeasurementPoint redisplayRange = segment.getRedisplayRange();
        MeasurementPoint stopRange = segment.getStopRange();

        StringBuilder payloadBuilder = new StringBuilder();
        // Unlike the app-start payload, na is always written here, with no name check.
        payloadBuilder.append("et")
                .append("=")
                .append(segment.f().getProtocolId()) // so "et" is always first field, followed by "na", then "it" and the rest
                .append("&")
                .append("na")
                .append("=")
                .append(Utility.encode(segment.h()))
                .append("&")
                .append("it")
                .append("=")
                .append(Thread.currentThread().getId())
                .append("&")
                .append("ca")
                .append("=")
                .append(segment.o())
                .append("&")
                .append("pa")
                .append("=")
                .append(segment.j())
                .append("&")
                .append("s0")
                .append("=")
                .append(startRange.getSequenceNumber())
                .append("&")
                .append("t0")
                .append("=")
                .append(startRange.getTimestamp());

        // Each optional range keeps its own index from 1 to 4, so an absent range leaves a gap
        // instead of shifting later ones. Example: with only resume and stop present, the string
        // ends with ...&s0=4&t0=200&s1=5&t1=30&s4=9&t4=600&fw=1.
        if (resumeRange != null) {
            payloadBuilder.append("&")
                    .append("s1")
                    .append("=")
                    .append(resumeRange.getSequenceNumber())
                    .append("&")
                    .append("t1")
                    .append("=")
                    .append(resumeRange.getTimestamp());
        }
        // s2 and t2 carry the create range.
        if (createRange != null) {
            payloadBuilder.append("&")
                    .append("s2")
                    .append("=")
                    .append(createRange.getSequenceNumber())
                    .append("&")
                    .append("t2")
                    .append("=")
                    .append(createRange.getTimestamp());
        }
        // s3 and t3 carry the redisplay range.
        if (redisplayRange != null) {
            payloadBuilder.append("&")
                    .append("s3")
                    .append("=")
                    .append(redisplayRange.getSequenceNumber())
                    .append("&")
                    .append("t3")
                    .append("=")
                    .append(redisplayRange.getTimestamp());
        }
        // s4 and t4 carry the stop range.
        if (stopRange != null) {
            payloadBuilder.append("&")
                    .append("s4")
                    .append("=")
                    .append(stopRange.getSequenceNumber())
                    .append("&")
                    .append("t4")
                    .append("=")
                    .append(stopRange.getTimestamp());
        }

        // fw ends the string in every case: 1 when the segment is marked redisplay, else 0.
        payloadBuilder.append("&")
                .append("fw")
                .append("=")
                .append(segment.isRedisplay() ? "1" : "0");

        // Returned as a StringBuilder, not a String.
        return payloadBuilder;
    }
}
