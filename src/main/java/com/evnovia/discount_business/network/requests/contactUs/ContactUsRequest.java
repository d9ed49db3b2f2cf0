/*
 * Sends a contact-us message as a POST whose body is the JSON form of the object given to
 * setParams, and reports the outcome to a listener. A caller constructs it with the listener and
 * calls setParams with the payload before it is sent. The listener then receives either the
 * response, cast to DeposeToWelviToPresenter, or a DiscountResponseError.
 */
package com.evnovia.discount_business.network.requests.contactUs;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import v4.DeposeToWelviToPresenter;
import v4.ExternalForeignTransferFragment;

public class ContactUsRequest<ResponseClass extends BaseResponseData>
	extends DiscountGsonRequest<ResponseClass> {

	public interface ContactUsListener {
		void onContactUsRequestReceived(DeposeToWelviToPresenter response);
		void onContactUsRequestFailed(BaseResponseData.DiscountResponseError error);
	}

	private static final String REQUEST_NAME = "sendContactUsRequest";
	private ContactUsListener contactUsListener;

	public ContactUsRequest(ContactUsListener contactUsListener, Context context) {
		super("", DeposeToWelviToPresenter.class);

		this.contactUsListener = contactUsListener;
		requestName = REQUEST_NAME;
	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
		contactUsListener.onContactUsRequestFailed(e);
	}

	@Override
	protected void onStatusSuccess() {
		contactUsListener.onContactUsRequestReceived(
				(DeposeToWelviToPresenter) responseHandler.getResponse());
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	public void setParams(ExternalForeignTransferFragment request) {
		super.setParams();

		GsonBuilder gsonBuilder = new GsonBuilder();
		Gson createdGson = gsonBuilder.disableHtmlEscaping().create();
		String json = createdGson.toJson(request);

		DiscountHttpBodyJson discountHttpBodyJson = (DiscountHttpBodyJson) getBodyHandler();
		discountHttpBodyJson.addBodyParam("", "");
		// The whole JSON text becomes the body buffer, encoded by getBytes() with the platform
		// default charset, after super.setParams has done the base setup.
		discountHttpBodyJson.setBuffer(json.getBytes());
	}

}
