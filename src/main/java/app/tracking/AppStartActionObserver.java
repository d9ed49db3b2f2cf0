/*
 * Handles an app-start action. It drops the action when its parent action is gone or finished.
 * Otherwise it may build an app-start segment and pass it to l.x, then calls l.u and J on the
 * action's session, and finally tells the parent that a child finished.
 */
package app.tracking;

import com.dynatrace.android.agent.l;
import com.dynatrace.android.agent.q_2;
import com.dynatrace.android.agent.r_2;
import com.dynatrace.android.agent.t_2;
import com.dynatrace.android.agent.x_2;

import actions.UserAction;
import appstart.AppStartAction;
import appstart.AppStartListener;
import utils.Utility;

public class AppStartActionObserver implements AppStartListener {

    /**
     * Debug logs from this class go out only when x_2.b is set.
     */
    private static final String TAG = x_2.a + "AppStartActionObserverImpl";
    private final AppStartSegmentFactory segmentFactory = new AppStartSegmentFactory();

    @Override
    public void onAppStartAction(AppStartAction action) {

        UserAction parentAction = action.getParentAction();

        if (parentAction == null || parentAction.isFinished()) {
            if (x_2.b) Utility.logDebug(TAG, "Parent action is not available anymore, discard action '" + action.getName() + "'");
            return;
        }

        // When the m flag of b_2.e().c() is false, Q is called on r_2.V(), guarded because V may
        // return null.
        if (!com.dynatrace.android.agent.b_2.e().c().m) {
            r_2 agent = r_2.V();
            if (agent != null) agent.Q();
        }

        // The segment is created and passed to l.x only when t_2.a() is true; the session calls
        // below run either way.
        if (t_2.a()) {
            l.x(segmentFactory.create(action, parentAction.getSource(), parentAction.getIndex()));
        }

        q_2 session = action.getSession();
        l.u(session);
        session.J();
        // The parent is notified last, after the session calls.
        parentAction.onChildActionFinished();
    }
}
