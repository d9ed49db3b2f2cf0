/*
 * Turns an app-start action into an AppStartSegment. It rebases the start and end measurement
 * times to relative offsets, formats the name, and marks the segment as a cold start.
 */
package app.tracking;

import com.dynatrace.android.agent.data.b_2;
import com.dynatrace.android.agent.v_2;
import com.dynatrace.android.agent.x_2;

import appstart.AppStartAction;
import app.measurement.MeasurementPoint;
import naming.DefaultNameFormatter;
import utils.Utility;

public class AppStartSegmentFactory {

    private static final String TAG = x_2.a + "AppStartSegmentFactory";

    /**
     * Returns a new point whose timestamp is reduced by offset and whose sequence number is kept;
     * null stays null. Example: a range of (t=1500, seq 4) with offset 1000 gives (t=500, seq 4).
     */
    private MeasurementPoint offsetRange(long offset, MeasurementPoint range) {
        if (range == null) {
            return null;
        }

        return new MeasurementPoint(range.getTimestamp() - offset, range.getSequenceNumber());
    }

    public AppStartSegment create(AppStartAction action, b_2 source, int AppStartSegmentIdx) {
        if (x_2.b) Utility.logDebug(TAG, "captured AppStart action: " + action);

        long parentStartTime = source.h();
        // getStartMeasurement must be non-null, since it is read here without a check.
        long childEndTime = action.getStartMeasurement().getTimestamp();

        // the start is offset by the source's time, the end by the action's own start time
        MeasurementPoint startRange = offsetRange(parentStartTime, action.getStartMeasurement());

        String name = null;
        // A null action name is passed through as null instead of being formatted.
        if (action.getName() != null)
            name = new DefaultNameFormatter().format(action.getName());

        // With source.h()=1000, start (1200, seq 4) and end (1800, seq 9), the start range becomes
        // (200, 4) and the end range (600, 9). The timestamp falls back to 0 without a parent, and
        // the cold-start flag is always true.
        return new AppStartSegment.AppStartSegmentBuilder().setName(name).setSource(source).setIndex(AppStartSegmentIdx)
                .setTimestamp(action.getParentAction() != null ? action.getParentAction().getTimestamp() : 0).setType(v_2.APP_START)
                .setStartRange(startRange).setEndRange(offsetRange(childEndTime, action.getEndMeasurement()))
                .setColdStart(true)
                .build();
    }
}
