/*
 * Contract for code that hands an activity state event, along with the previous app state, to a
 * TraceDispatcher, and that builds a labelled Trace from a measurement point.
 */
package app.tracking2;

import app.events.TrackedEvent;
import app.measurement.MeasurementPoint;
import app.state.ActivityState;
import app.trace.AppState;
import app.trace.Trace;

public interface SessionTracker {
    void dispatch(TrackedEvent<ActivityState> newState, AppState prevState, TraceDispatcher dispatcher);

    Trace createTrace(String label, MeasurementPoint measurementPoint);
}
