/*
 * Fetches the receipts list for a given identifier and posts either the result or the server error
 * into the caller's LiveData as a ResponseHolder. The caller supplies the path parameter through
 * setParams before the request is sent.
 */
package com.evnovia.discount_business.network.requests.foreign_trade_receipts

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsListData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import app.livedata.ResponseHolder

private const val REQUEST_NAME = "valreRo/customer/orders/receiptsList"

class ReceiptsListRequest(private val liveData: MutableLiveData<ResponseHolder<ReceiptsListData>>) :
	DiscountGsonRequest<ReceiptsListData>("", ReceiptsListData::class.java) {
	
	init {
		requestName = REQUEST_NAME
	}
	
	override fun onStatusFailed(e: BaseResponseData.DiscountResponseError) {
		liveData.postValue(ResponseHolder(e))
	}
	
	override fun onStatusSuccess() {
		liveData.postValue(ResponseHolder(responseHandler.getResponse()))
	}
	
	/**
	 * Runs the base setParams first, then appends ftSql as the one path parameter this class adds;
	 * a null ftSql is appended as is.
	 */
	fun setParams(ftSql: String?) {
		super.setParams()
		pathParams.add(ftSql)
	}
}
