package com.evnovia.discount_business.network.base.respone;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the body with Gson into classToParse, after optionally unwrapping nested JSON objects.
 */
public class NGSHttpResponseGson<ResponseClass> extends NGSHttpResponse<ResponseClass> {

	protected Class<ResponseClass> classToParse;
	private String[] wrapperKeys;
	
	public NGSHttpResponseGson(Class<ResponseClass> clazz) {
		this.classToParse = clazz;
	}

	public String getResponseAsString() {
		return responseString;
	}
	
	@Override
	public ResponseClass parseStream(InputStream is) throws IOException {
		
		responseString = parseStreamToString(is);
		
		if (wrapperKeys != null && wrapperKeys.length > 0){
			try {
				JSONObject tmp = new JSONObject(responseString);
				
				// Keys are followed in order: with keys {"data","item"} the body
				// {"data":{"item":{...}}} is reduced to the inner item object.
				for (String wrapperKey: wrapperKeys) {
					
					// JSONObject.get throws on a missing key, and the cast fails if the value is
					// not an object; a missing key is logged and the original text is parsed,
					// while a non-object value is logged and null is returned.
					JSONObject foundJSONObject = (JSONObject) tmp.get(wrapperKey);
					if(foundJSONObject != null)
					{
						tmp = foundJSONObject;
					}
				}
				
				responseString = tmp.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (ClassCastException e) {
				e.printStackTrace();
				return null;
			}
		}
		
		try {
			
			GsonBuilder gsonBuilder = new GsonBuilder();
			// Hook for subclasses to register adapters before the Gson instance is built.
			onParseGsonWithGsonBuilder(gsonBuilder);
			Gson gson = gsonBuilder.create();
			
			// Any parse failure returns null rather than throwing.
			return gson.fromJson(responseString, classToParse);

		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	protected void onParseGsonWithGsonBuilder(GsonBuilder gsonBuilder) {
		
	}

	public void setWrapperKeysToRemove(String[] wrapperKeys) {
		this.wrapperKeys = wrapperKeys;
	}

}
