/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call.
 */
package actions;

/** Turns an action's raw name into the name it is reported under. */
public interface NameFormatter {
    String format(String name);
}
