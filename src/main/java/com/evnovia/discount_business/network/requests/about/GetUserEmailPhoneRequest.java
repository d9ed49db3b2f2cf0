/*
 * Requests the user's contact e-mail or phone details, with one caller-supplied value appended as
 * a path segment. It passes the ContactInfoData, or the server error, to the listener. Because the
 * type parameter is fixed to ContactInfoData, the success path needs no cast.
 */
package com.evnovia.discount_business.network.requests.about;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.about.ContactInfoData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class GetUserEmailPhoneRequest extends DiscountGsonRequest<ContactInfoData>
{
	private static final String REQUEST_NAME = "getContactInfo/getUserEmailPhone";

	private GetUserEmailPhoneRequestListener getUserEmailPhoneRequestListener;

	public GetUserEmailPhoneRequest(GetUserEmailPhoneRequestListener getUserEmailPhoneRequestListener)
	{
		super("", ContactInfoData.class);
		this.getUserEmailPhoneRequestListener = getUserEmailPhoneRequestListener;
		requestName = REQUEST_NAME;
	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError)
	{
		getUserEmailPhoneRequestListener.onGetUserEmailPhoneRequestFailed(discountResponseError);
	}

	@Override
	protected void onStatusSuccess()
	{
		getUserEmailPhoneRequestListener.onGetUserEmailPhoneRequestReceived(responseHandler.getResponse());
	}

	public void setParams(String feild)
	{
		super.setParams();
		// Each call appends feild after whatever the base setParams left in pathParams.
		pathParams.add(feild);
	}

	public interface GetUserEmailPhoneRequestListener
	{
		void onGetUserEmailPhoneRequestReceived(ContactInfoData contactInfoData);

		void onGetUserEmailPhoneRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
	}
}
