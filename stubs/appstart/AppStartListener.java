/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call.
 */
package appstart;

/** Told when the app's start action is complete. */
public interface AppStartListener {
    void onAppStartAction(AppStartAction action);
}
