/*
 * Builds a LifecycleSegment from a lifecycle action while holding the action's monitor. It rebases
 * the action start against the source's start time and each event point against the action start,
 * chooses the display or redisplay type by whether an ON_CREATE point exists, and always sets the
 * redisplay flag.
 */
package app.tracking;

import com.dynatrace.android.agent.data.b_2;
import com.dynatrace.android.agent.v_2;
import com.dynatrace.android.agent.x_2;

import java.util.Map;

import actions.NameFormatter;
import lifecycle.LifecycleAction;
import lifecycleevent.LifecycleEvent;
import app.measurement.MeasurementPoint;
import naming.DefaultNameFormatter;
import utils.Utility;

public class DisplaySegmentFactory {

    private static final String TAG = x_2.a + "DisplaySegmentFactory";

    /**
     * Subtracts offset from the timestamp and keeps the sequence number; a null range is passed
     * through as null.
     */
    private static MeasurementPoint offsetRange(long offset, MeasurementPoint range) {
        if (range == null) {
            return null;
        }

        return new MeasurementPoint(range.getTimestamp() - offset, range.getSequenceNumber());
    }

    public LifecycleSegment create(LifecycleAction<LifecycleEvent> action, b_2 source, int actionIdx) {
        // All reads of the action's measurements happen under its monitor, so they are consistent
        // with any other code that locks the same action.
        synchronized (action) {
            if (x_2.b) Utility.logDebug(TAG, "captured lifecycle action: " + action);

            Map<LifecycleEvent, MeasurementPoint> lifecycleHandlers = action.getEventMeasurements();

            long parentStartTime = source.h();
            // The action start must be non-null; every event point and the end are offset by this
            // timestamp.
            long childEndTime = action.getStartMeasurement().getTimestamp();

            MeasurementPoint startRange = offsetRange(parentStartTime, action.getStartMeasurement());
            NameFormatter adjustAction = new DefaultNameFormatter();

            // Type is DISPLAY when the event map has an ON_CREATE key, else REDISPLAY, and getName
            // is formatted without a null check. The resume slot receives the ON_CREATE point, the
            // create slot ON_START, the redisplay slot ON_RESUME and the stop slot the end
            // measurement; a missing event leaves its slot null. Example: with a start at t=1200,
            // ON_START at t=1350 gives a create range of 150.
            return new LifecycleSegment.LifecycleSegmentBuilder().setName(adjustAction.format(action.getName())).setSource(source).setIndex(actionIdx)
                    .setTimestamp(action.getParentAction() != null ? action.getParentAction().getTimestamp() : 0).setType(lifecycleHandlers.containsKey(LifecycleEvent.ON_CREATE) ? v_2.DISPLAY : v_2.REDISPLAY)
                    .setStartRange(startRange).setResumeRange(offsetRange(childEndTime, lifecycleHandlers.get(LifecycleEvent.ON_CREATE)))
                    .setCreateRange(offsetRange(childEndTime, lifecycleHandlers.get(LifecycleEvent.ON_START)))
                    .setRedisplayRange(offsetRange(childEndTime, lifecycleHandlers.get(LifecycleEvent.ON_RESUME)))
                    .setStopRange(offsetRange(childEndTime, action.getEndMeasurement()))
                    .setRedisplay(true)
                    .build();
        }
    }
}
