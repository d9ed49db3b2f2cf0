/*
 * Serializes an app-start segment into an ampersand-joined key=value string in a fixed key order,
 * returning the StringBuilder rather than a String.
 */
package app.tracking;

import app.measurement.MeasurementPoint;
import utils.Utility;

public class AppStartPayloadBuilder {
    public StringBuilder buildPayload(AppStartSegment segment) {

        // Both ranges are used without null checks, so the segment must carry non-null start and
        // end ranges.
        MeasurementPoint startRange = segment.getStartRange();
        MeasurementPoint endRange = segment.getEndRange();

        StringBuilder payloadBuilder = new StringBuilder();
        payloadBuilder.append("et")
                .append("=")
                .append(segment.f().getProtocolId());

        // The na field is written only when getName is non-null, yet the value written is the
        // encoded segment.h().
        if (segment.getName() != null) {
            payloadBuilder.append("&")
                    .append("na")
                    .append("=")
                    .append(Utility.encode(segment.h()));
        }

        // The it field is the id of the thread calling this method, not the id of the thread that
        // recorded the action. For a cold start the string ends like
        // ...&s0=4&t0=200&s1=9&t1=600&fw=1.
        payloadBuilder.append("&")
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
                .append(startRange.getTimestamp())
                .append("&")
                .append("s1")
                .append("=")
                .append(endRange.getSequenceNumber())
                .append("&")
                .append("t1")
                .append("=")
                .append(endRange.getTimestamp())
                .append("&")
                .append("fw")
                .append("=")
                .append(segment.isColdStart() ? "1" : "0");
        return payloadBuilder;
    }


}
