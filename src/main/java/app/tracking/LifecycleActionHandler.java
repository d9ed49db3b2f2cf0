/*
 * Records a lifecycle action through StoreActionObserver and then, if its parent action exists and
 * is unfinished, tells the parent that a child finished.
 */
package app.tracking;

import actions.UserAction;
import lifecycle.LifecycleAction;
import lifecycleevent.LifecycleEvent;

public class LifecycleActionHandler {
    private final StoreActionObserver storeObserver = new StoreActionObserver();

    public void handleAction(LifecycleAction<LifecycleEvent> action) {
        // Observing runs before the parent is notified, so the observer sees the parent's state
        // before this handler changes anything.
        storeObserver.observe(action);
        UserAction parentAction = action.getParentAction();
        if (parentAction != null && !parentAction.isFinished()) {
            parentAction.onChildActionFinished();
        }
    }
}
