/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call.
 */
package actions;

import com.dynatrace.android.agent.data.b_2;

/** A user action that child actions (app start, screen lifecycle) report under. */
public class UserAction {
    private final b_2 source;
    private final int index;
    private final long timestamp;
    private boolean finished;
    private int finishedChildren;

    public UserAction(b_2 source, int index, long timestamp) {
        this.source = source;
        this.index = index;
        this.timestamp = timestamp;
    }

    public b_2 getSource() {
        return source;
    }

    public int getIndex() {
        return index;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isFinished() {
        return finished;
    }

    public void finish() {
        finished = true;
    }

    public void onChildActionFinished() {
        finishedChildren++;
    }
}
