/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call.
 */
package lifecycle;

import actions.UserAction;
import app.measurement.MeasurementPoint;
import com.dynatrace.android.agent.q_2;

import java.util.LinkedHashMap;
import java.util.Map;

/** A screen's lifecycle, measured per event, under a parent user action. */
public class LifecycleAction<T> {
    private final String name;
    private final UserAction parentAction;
    private final q_2 session;
    private final MeasurementPoint startMeasurement;
    private MeasurementPoint endMeasurement;
    private final Map<T, MeasurementPoint> eventMeasurements = new LinkedHashMap<>();

    public LifecycleAction(String name, UserAction parentAction, q_2 session, MeasurementPoint startMeasurement) {
        this.name = name;
        this.parentAction = parentAction;
        this.session = session;
        this.startMeasurement = startMeasurement;
    }

    public void addEvent(T event, MeasurementPoint point) {
        eventMeasurements.put(event, point);
    }

    public void end(MeasurementPoint point) {
        endMeasurement = point;
    }

    public String getName() {
        return name;
    }

    public UserAction getParentAction() {
        return parentAction;
    }

    public q_2 getSession() {
        return session;
    }

    public MeasurementPoint getStartMeasurement() {
        return startMeasurement;
    }

    public MeasurementPoint getEndMeasurement() {
        return endMeasurement;
    }

    public Map<T, MeasurementPoint> getEventMeasurements() {
        return eventMeasurements;
    }

    @Override
    public String toString() {
        return "LifecycleAction{name='" + name + "'}";
    }
}
