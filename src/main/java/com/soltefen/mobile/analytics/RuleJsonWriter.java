/*
 * Serializes one matched URL rule's extracted parameters, together with its type and urlMatcher,
 * as a JSONObject that ThirdPartyHandler sets as an event payload.
 */
package com.soltefen.mobile.analytics;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.soltefen.mobile.json.JsonSerializable;
import com.soltefen.mobile.util.JsonUtils;

public class RuleJsonWriter implements JsonSerializable {
    public static final String URL_MATCHER_KEY = "urlMatcher";
    public static final String TYPE_KEY = "type";
    public static final String PARAMETERS_KEY = "parameters";

    public final Collection<Map<String,Object>> parameterMaps;
    public final String type;
    public final String urlMatcher;

    public RuleJsonWriter(Collection<Map<String,Object>> parameters, String type, String urlMatcher) {
        parameterMaps = parameters;
        this.type = type;
        this.urlMatcher = urlMatcher;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JSONArray parameters = new JSONArray();
        // Each map becomes one JSONObject in the array, in the collection's iteration order; an
        // empty collection gives an empty array.
        for (Map<String,Object> m : parameterMaps) {
            parameters.put(new JSONObject(m));
        }
        JsonUtils.put(json,PARAMETERS_KEY, parameters);
        JsonUtils.put(json,TYPE_KEY,type);
        JsonUtils.put(json,URL_MATCHER_KEY, urlMatcher);
        return json;
    }
}
