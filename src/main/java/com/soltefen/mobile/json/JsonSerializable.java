package com.soltefen.mobile.json;

import org.json.JSONObject;

/**
 * A recorded value that writes itself as JSON.
 */
public interface JsonSerializable {

    JSONObject toJson();
}
