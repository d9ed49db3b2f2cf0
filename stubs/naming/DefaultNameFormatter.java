/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call.
 */
package naming;

import actions.NameFormatter;

/** Reports a name with its surrounding white space removed; null stays null. */
public class DefaultNameFormatter implements NameFormatter {
    @Override
    public String format(String name) {
        return name == null ? null : name.trim();
    }
}
