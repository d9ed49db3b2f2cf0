/*
 * Updates the user's contact e-mail and phone. setParams hands a ContactDetails object to the base
 * setBody, and the reply is parsed as AboutData and forwarded to the listener, or the server error
 * is. Unlike the money-order requests, it does not override getMethod, so the HTTP method is
 * whatever the base request uses.
 */
package com.evnovia.discount_business.network.requests.about;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.about.AboutData;
import com.evnovia.discount_business.data.about.ContactDetails;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class UpdateUserEmailPhoneRequest extends DiscountGsonRequest<AboutData>
{
	private static final String REQUEST_NAME = "getContactInfo/updateUserEmailPhone";

	private UpdateUserEmailPhoneRequestListener updateUserEmailPhoneRequestListener;

	public UpdateUserEmailPhoneRequest(UpdateUserEmailPhoneRequestListener updateUserEmailPhoneRequestListener)
	{
		super("", AboutData.class);
		this.updateUserEmailPhoneRequestListener = updateUserEmailPhoneRequestListener;
		requestName = REQUEST_NAME;
	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError)
	{
		updateUserEmailPhoneRequestListener.onUpdateUserEmailPhoneRequestFailed(discountResponseError);
	}

	@Override
	protected void onStatusSuccess()
	{
		updateUserEmailPhoneRequestListener.onUpdateUserEmailPhoneRequestReceived(responseHandler.getResponse());
	}

	public void setParams(ContactDetails contactDetails)
	{
		super.setParams();
		// The body is set through the base helper, not by writing a JSON buffer by hand as the
		// money-order requests do.
		setBody(contactDetails);
	}

	public interface UpdateUserEmailPhoneRequestListener
	{
		void onUpdateUserEmailPhoneRequestReceived(AboutData aboutData);

		void onUpdateUserEmailPhoneRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
	}
}
