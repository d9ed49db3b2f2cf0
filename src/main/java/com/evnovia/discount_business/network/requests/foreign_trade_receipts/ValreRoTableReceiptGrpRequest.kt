/*
 * Fetches the receipt-group table, adding no parameters of its own, and posts either the
 * DealGroupResponse or the server error into the supplied LiveData.
 */
package com.evnovia.discount_business.network.requests.foreign_trade_receipts

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.foreign_trade_receipts.DealGroupResponse
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import app.livedata.ResponseHolder

private const val REQUEST_NAME = "valreRo/table/receiptgrp"

class ValreRoTableReceiptGrpRequest(private val liveData: MutableLiveData<ResponseHolder<DealGroupResponse>>) :
	DiscountGsonRequest<DealGroupResponse>("", DealGroupResponse::class.java) {
	
	init {
		requestName = REQUEST_NAME
	}
	
	override fun onStatusFailed(e: BaseResponseData.DiscountResponseError) {
		liveData.postValue(ResponseHolder(e))
	}
	
	/**
	 * postValue is used in both callbacks, so they may run on a background thread; observers of
	 * the LiveData still receive the value on the main thread.
	 */
	override fun onStatusSuccess() {
		liveData.postValue(ResponseHolder(responseHandler.getResponse()))
	}
}
