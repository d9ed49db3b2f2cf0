/*
 * A contact-us request whose constructor passes straight to ContactUsRequest, so it keeps the same
 * endpoint, listener and JSON POST body.
 */
package com.evnovia.discount_business.network.requests.contactUs;

import android.content.Context;

import com.evnovia.discount_business.data.BaseResponseData;

public class ContactUsBeforeLoginRequest<ResponseClass extends BaseResponseData>
	extends ContactUsRequest{

	private String contactUrl;

	public ContactUsBeforeLoginRequest(ContactUsListener contactUsListener, Context context) {
		super(contactUsListener, context);
	}

}
