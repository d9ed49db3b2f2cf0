/*
 * Supplies a MeasurementPoint on demand, with each implementation choosing where the timestamp and
 * sequence number come from.
 */
package app.measurement;

public interface MeasurementPointSource {
    MeasurementPoint getPoint();
}
