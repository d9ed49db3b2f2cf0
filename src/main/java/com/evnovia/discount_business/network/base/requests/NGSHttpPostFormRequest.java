/*
 * Sends a POST whose form parameters are collected in a map, and reads the reply and error bodies
 * as plain strings. The success and failure hooks do nothing, so results are only reachable
 * through the base request's getters.
 */
package com.evnovia.discount_business.network.base.requests;

import com.evnovia.discount_business.network.base.respone.NGSHttpResponse;
import com.evnovia.discount_business.network.base.respone.NGSHttpResponseString;

import java.util.HashMap;

public class NGSHttpPostFormRequest extends NGSHttpBaseRequest<String, String> {
	
	/**
	 * Keys are unique, so adding a key a second time replaces its earlier value. HashMap keeps no
	 * insertion order.
	 */
	private HashMap<String, String> bodyParams = new HashMap<String, String>();
	
	public NGSHttpPostFormRequest(String strUrl) {
		super(strUrl);
	}
	
	public void addPostBodyParam(String key, String value)
	{
		bodyParams.put(key, value);
	}
	
	/**
	 * The returned map is the live field, so changes made through it change the parameters.
	 */
	public HashMap<String, String> getPostBodyParams()
	{
		return bodyParams;
	}
	
	@Override
	protected NGSHttpResponse<String> getResponseHandler() {
		return new NGSHttpResponseString();
	}
	
	@Override
	protected NGSHttpResponse<String> getErrorHandler() {
		return new NGSHttpResponseString();
	}
	
	@Override
	protected void parseResponse(String response) {
		
	}
	
	@Override
	protected void parseError(String response) {
		
	}
	
	@Override
	public void onRequestSuccess() {
		
	}
	
	@Override
	public void onRequestFailed() {
		
	}

	@Override
	public String getMethod() {
		return "POST";
	}
	
}
