/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call.
 */
package lifecycleevent;

/** The screen lifecycle callbacks a lifecycle action measures. */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME
}
