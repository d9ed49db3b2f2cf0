package com.soltefen.mobile.config;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a filter tree from its JSON text, its JSON object or its map form.
 */
public interface FilterReader {

    Filter parse(String filterText) throws JSONException;

    Filter parseMap(Map<String, Object> data);

    Filter parseJson(JSONObject json) throws JSONException;
}
