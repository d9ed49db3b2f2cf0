/*
 * Signals that input ended mid-value; position comes from the parser's current outermost key.
 */
package com.soltefen.mobile.json;

import org.json.JSONException;

public class JsonEofException extends JSONException {

    public final int position;

    public JsonEofException(int position) {
        super("Json Parse EOF Exception");
        this.position = position;
    }
}
