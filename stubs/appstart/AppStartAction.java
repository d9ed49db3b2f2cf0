/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call.
 */
package appstart;

import actions.UserAction;
import app.measurement.MeasurementPoint;
import com.dynatrace.android.agent.q_2;

/** The app's start, measured from its first point to its last, under a parent user action. */
public class AppStartAction {
    private final String name;
    private final UserAction parentAction;
    private final q_2 session;
    private final MeasurementPoint startMeasurement;
    private final MeasurementPoint endMeasurement;

    public AppStartAction(String name, UserAction parentAction, q_2 session, MeasurementPoint startMeasurement, MeasurementPoint endMeasurement) {
        this.name = name;
        this.parentAction = parentAction;
        this.session = session;
        this.startMeasurement = startMeasurement;
        this.endMeasurement = endMeasurement;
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

    @Override
    public String toString() {
        return "AppStartAction{name='" + name + "'}";
    }
}
