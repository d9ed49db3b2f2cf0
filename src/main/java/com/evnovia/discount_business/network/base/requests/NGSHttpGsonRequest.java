/*
 * Sends a request whose reply body is turned into an instance of a given class by Gson, through a
 * fresh NGSHttpResponseGson built for each call. A post body object given to the constructor or to
 * setBody is wrapped in a Gson body handler. Subclasses can name wrapper keys that the response
 * handler descends through before parsing. On success the parsed object from getResponse goes to
 * the listener, if one is set.
 */
package com.evnovia.discount_business.network.base.requests;

import com.evnovia.discount_business.network.base.body.NGSHttpBodyHandlerGson;
import com.evnovia.discount_business.network.base.respone.NGSHttpResponse;
import com.evnovia.discount_business.network.base.respone.NGSHttpResponseGson;

public class NGSHttpGsonRequest <ResponseClass,ErrorType> extends NGSHttpBaseRequest<ResponseClass, ErrorType>{
	
	//GSON
	protected Class<ResponseClass> classOfResponse;
	protected Class<ErrorType> classOfError;
	
	
	//Listener
	private NGSHttpGsonRequestListener<ResponseClass> listener = null;
	public interface NGSHttpGsonRequestListener <ResponseClass>{
		public void onResponseArrived(ResponseClass pojo);
	}

	public NGSHttpGsonRequest(String strUrl,Class<ResponseClass> responseClass) {
		this(strUrl, responseClass, null);
	}
	
	public NGSHttpGsonRequest(String strUrl,Class<ResponseClass> responseClass,Object postBodyObject) {
		super(strUrl);
		this.classOfResponse = responseClass;
		
		// With a null body object no handler is set here, so the one-argument constructor leaves
		// the base request's body handling as it is.
		if(postBodyObject != null)
		{
			NGSHttpBodyHandlerGson bodyHandler = new NGSHttpBodyHandlerGson(postBodyObject);
			setBodyHandler(bodyHandler);
		}
	}
	
	@Override
	protected NGSHttpResponseGson<ResponseClass> getResponseHandler() {
		NGSHttpResponseGson<ResponseClass> response = new NGSHttpResponseGson<ResponseClass>(classOfResponse);
		// The handler gets the keys now because it applies them inside parseStream, before Gson
		// runs.
		response.setWrapperKeysToRemove(getWrapperKeysToRemove());
		return response;
	}
	
	@Override
	protected NGSHttpResponse<ErrorType> getErrorHandler() {
		return new NGSHttpResponseGson<ErrorType>(classOfError);
	}
	
	/**
	 * Null means no unwrapping. Keys are applied in nesting order, so returning {"data","item"}
	 * parses the object found at data.item.
	 */
	protected String[] getWrapperKeysToRemove() {
		return null;
	}
	
	@Override
	protected void parseResponse(ResponseClass response) {
		
	}
	
	@Override
	protected void parseError(ErrorType response) {
		
	}
	
	@Override
	public void onRequestSuccess() {
		
		// The listener can only be set through setListener; without one, success produces no
		// callback.
		if (listener != null) {
			listener.onResponseArrived(getResponse());
		}
		
	}
	
	@Override
	public void onRequestFailed() {
		
	}
	
	protected void setBody(Object data){
		// Skipping null here keeps any body handler already installed.
		if(data != null){
			NGSHttpBodyHandlerGson bodyHandler = new NGSHttpBodyHandlerGson(data);
			setBodyHandler(bodyHandler);
		}
	}
	
	public void setListener(NGSHttpGsonRequestListener<ResponseClass>listener)
	{
		this.listener = listener;
	}
	

	
}
