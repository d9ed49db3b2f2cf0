/*
 * Thrown when the buffer's very first byte cannot start any JSON value.
 */
package com.soltefen.mobile.json;

import org.json.JSONException;

public class JsonNotObjectException extends JSONException {

    public JsonNotObjectException() {
        super("Not a JsonObject");
    }
}
