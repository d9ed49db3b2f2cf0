/*
 * Functional shape for a call that maps a JSON object plus an argument array to a JSON object.
 */
package app.json;

import org.json.JSONObject;

@FunctionalInterface
public interface JsonInvoker {
    JSONObject invoke(JSONObject obj, Object[] args);
}
