/*
 * Sends a request that parses both the success and the error bodies into DOM Documents through
 * NGSHttpResponseXML. The listener is told about both success and failure. It receives the request
 * itself, so one listener can tell several requests apart.
 */
package com.evnovia.discount_business.network.base.requests;

import com.evnovia.discount_business.network.base.respone.NGSHttpResponse;
import com.evnovia.discount_business.network.base.respone.NGSHttpResponseXML;

import org.w3c.dom.Document;

public class NGSHttpXmlRequest extends NGSHttpBaseRequest<Document, Document> {
	//Listener
	private NGSHttpXmlRequestListener listener = null;
	public interface NGSHttpXmlRequestListener {
		public void onResponseArrived(NGSHttpXmlRequest request,Document response);
		public void onResponseFailed(NGSHttpXmlRequest request);
	}
	
	public NGSHttpXmlRequest(String strUrl) {
		super(strUrl);
	}
	
	/**
	 * This calls the base constructor implicitly and sets no URL here.
	 */
	public NGSHttpXmlRequest() {
	}
	
	@Override
	protected NGSHttpResponse<Document> getResponseHandler() {
		return new NGSHttpResponseXML();
	}
	
	@Override
	protected NGSHttpResponse<Document> getErrorHandler() {
		return new NGSHttpResponseXML();
	}
	
	@Override
	protected void parseResponse(Document response) {
		
	}
	
	@Override
	protected void parseError(Document response) {
		
	}
	
	@Override
	public void onRequestSuccess() {
		
		if (listener != null) {
			// getResponse supplies the parsed Document alongside this request.
			listener.onResponseArrived(this,getResponse());
		}
		
	}
	
	@Override
	public void onRequestFailed() {
		if (listener != null) {
			// The failure callback carries only the request, with no parsed error document.
			listener.onResponseFailed(this);
		}
	}

	public void setListener(NGSHttpXmlRequestListener listener) {
		this.listener = listener;
	}
}
