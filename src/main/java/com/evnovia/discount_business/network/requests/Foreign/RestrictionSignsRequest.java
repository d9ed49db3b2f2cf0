/*
 * Fetches the restriction signs for one account and reports the outcome through a LiveData instead
 * of a listener. The caller supplies the MutableLiveData and calls setParams with the account
 * number. Observers then receive a ResponseHolder that wraps either the parsed
 * ForeignAccountRestrictionResponse or the server's error.
 */
package com.evnovia.discount_business.network.requests.Foreign;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.ForeignAccountRestrictionResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

public class RestrictionSignsRequest extends DiscountGsonRequest<ForeignAccountRestrictionResponse>
{
	private final static String REQUEST_NAME = "accountDetails/restrictionSigns";

	private final MutableLiveData<ResponseHolder<ForeignAccountRestrictionResponse>> data;

	public RestrictionSignsRequest(MutableLiveData<ResponseHolder<ForeignAccountRestrictionResponse>> data)
	{
		super("", ForeignAccountRestrictionResponse.class);
		this.data = data;
		requestName = REQUEST_NAME;
	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError)
	{
		// postValue can be called off the main thread, and observers get the value on the main
		// thread. If several values are posted before delivery, only the last one arrives.
		data.postValue(new ResponseHolder<>(discountResponseError));
	}

	@Override
	protected void onStatusSuccess()
	{
		data.postValue(new ResponseHolder<>(responseHandler.getResponse()));
	}

	public void setParams(String accountNum)
	{
		super.setParams();
		// The account number is appended to pathParams after the base setParams has run.
		pathParams.add(accountNum);
	}
}
