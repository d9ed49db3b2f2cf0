/*
 * Turns a lifecycle action into a recorded segment while its parent action is still open. It
 * discards orphaned actions and, when t_2.a() allows, builds a LifecycleSegment via
 * DisplaySegmentFactory and passes it to l.x. It then calls l.u and J on the action's session, and
 * it never notifies the parent.
 */
package app.tracking;

import com.dynatrace.android.agent.l;
import com.dynatrace.android.agent.q_2;
import com.dynatrace.android.agent.t_2;
import com.dynatrace.android.agent.x_2;

import actions.UserAction;
import lifecycle.LifecycleAction;
import lifecycleevent.LifecycleEvent;
import utils.Utility;

public class StoreActionObserver {

    private static final String TAG = x_2.a + "StoreActionObserver";

    public void observe(LifecycleAction<LifecycleEvent> action) {
        UserAction parentAction = action.getParentAction();

        if (parentAction == null || parentAction.isFinished()) {
            if (x_2.b) Utility.logDebug(TAG, "Parent action is not available anymore, discard lifecycle action '" + action.getName() + "'");
            return;
        }

        if (t_2.a()) {
            LifecycleSegment segment = new DisplaySegmentFactory().create(action, parentAction.getSource(), parentAction.getIndex());
            l.x(segment);
        }

        // The session calls run whether or not a segment was built.
        q_2 session = action.getSession();
        l.u(session);
        session.J();
    }
}
