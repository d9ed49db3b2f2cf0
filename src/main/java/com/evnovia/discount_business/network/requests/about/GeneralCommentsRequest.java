/*
 * Fetches the general comments text for one informational page, chosen by the InfoType passed to
 * setParams. It delivers the parsed GeneralCommentsData, or the server error, to the listener.
 * InfoType maps each page to the identifier the server expects, which travels as a query-string
 * parameter.
 */
package com.evnovia.discount_business.network.requests.about;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.about.GeneralCommentsData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class GeneralCommentsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>
{
	private static final String REQUEST_NAME = "general/comments";
	private static final String PAGE_ID = "pageId";
	private GeneralCommentsListener generalCommentsListener;

	public GeneralCommentsRequest(GeneralCommentsListener generalCommentsListener)
	{
		super("", GeneralCommentsData.class);
		this.generalCommentsListener = generalCommentsListener;
		requestName = REQUEST_NAME;
	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError)
	{
		generalCommentsListener.onGeneralCommentsRequestFailed(discountResponseError);
	}

	@Override
	protected void onStatusSuccess()
	{
		generalCommentsListener.onGeneralCommentsRequestReceived((GeneralCommentsData) responseHandler.getResponse());
	}

	public void setParams(InfoType infoType)
	{
		super.setParams();
		// The enum's toString supplies the wire value, so INFO_SECURITY adds pageId=infoSecurity.
		// A null infoType throws NullPointerException here.
		addQueryStringParam(PAGE_ID, infoType.toString());
	}

	public interface GeneralCommentsListener
	{
		void onGeneralCommentsRequestReceived(GeneralCommentsData generalCommentsData);

		void onGeneralCommentsRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
	}

	public enum InfoType
	{
		ABOUT("about"), INFO_SECURITY("infoSecurity");

		private String value;

		InfoType(String value)
		{
			this.value = value;
		}

		@Override
		public String toString()
		{
			return value;
		}
	}
}
