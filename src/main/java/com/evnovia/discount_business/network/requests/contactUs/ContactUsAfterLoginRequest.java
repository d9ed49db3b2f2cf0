/*
 * A contact-us request that adds nothing to ContactUsRequest and keeps its endpoint, listener and
 * POST body.
 */
package com.evnovia.discount_business.network.requests.contactUs;

import android.content.Context;

import com.evnovia.discount_business.data.BaseResponseData;

public class ContactUsAfterLoginRequest<ResponseClass extends BaseResponseData>
	extends ContactUsRequest {

	public ContactUsAfterLoginRequest(ContactUsListener contactUsListener, Context context) {
		super(contactUsListener, context);
	}
}
