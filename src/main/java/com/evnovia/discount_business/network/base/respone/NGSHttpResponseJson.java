/*
 * Parses the whole reply as a single JSONObject. On success responseString is replaced by an
 * indented copy. Text that is not a valid object is logged and gives null, and responseString
 * keeps the raw text.
 */
package com.evnovia.discount_business.network.base.respone;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class NGSHttpResponseJson extends NGSHttpResponse<JSONObject> {
	
	public NGSHttpResponseJson() {
	}

	public String getResponseAsString() {
		return responseString;
	}
	
	@Override
	public JSONObject parseStream(InputStream is) throws IOException {
		
		responseString = parseStreamToString(is);
		
		try {
			JSONObject resultJSON = new JSONObject(responseString);
			// An indent of 2 spaces per level is used, so {"a":1} becomes a multi-line string with
			// "a" indented by two spaces.
			responseString = resultJSON.toString(2);
			return resultJSON;

		}catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
