/*
 * Sends a request that reads both the success and the error bodies as a JSONObject through
 * NGSHttpResponseJson. It installs a JSON body handler when constructed. On success the parsed
 * object goes to the optional listener; failure triggers no callback.
 */
package com.evnovia.discount_business.network.base.requests;

import com.evnovia.discount_business.network.base.body.NGSHttpBodyHandlerJson;
import com.evnovia.discount_business.network.base.respone.NGSHttpResponse;
import com.evnovia.discount_business.network.base.respone.NGSHttpResponseJson;

import org.json.JSONObject;

public class NGSHttpJsonRequest extends NGSHttpBaseRequest<JSONObject, JSONObject> {
	//Listener
	private NGSHttpGetRequestListener listener = null;
	public interface NGSHttpGetRequestListener {
		public void onResponseArrived(JSONObject response);
	}
	
	public NGSHttpJsonRequest(String strUrl) {
		super(strUrl);
		
		// The body handler is installed for every instance, whatever the method.
		NGSHttpBodyHandlerJson bodyHandle = new NGSHttpBodyHandlerJson();
		setBodyHandler(bodyHandle);
		
	}
	
	@Override
	protected NGSHttpResponse<JSONObject> getResponseHandler() {
		return new NGSHttpResponseJson();
	}
	
	@Override
	protected NGSHttpResponse<JSONObject> getErrorHandler() {
		return new NGSHttpResponseJson();
	}
	
	@Override
	protected void parseResponse(JSONObject response) {
		
	}
	
	@Override
	protected void parseError(JSONObject response) {
		
	}
	
	@Override
	public void onRequestSuccess() {
		
		// With no listener set, the parsed response is only reachable through the base getter.
		if (listener != null) {
			listener.onResponseArrived(getResponse());
		}
		
	}
	
	@Override
	public void onRequestFailed() {
		
	}

	public void setListener(NGSHttpGetRequestListener listener) {
		this.listener = listener;
	}
}
