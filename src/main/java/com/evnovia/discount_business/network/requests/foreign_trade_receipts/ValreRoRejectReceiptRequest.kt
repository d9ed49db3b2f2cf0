/*
 * Sends a reject-receipt request whose body carries the receipt document, the party and a
 * rejection comment. It then posts either the RejectReceiptData or the server error into the
 * supplied LiveData. setParams must be called to build the body.
 */
package com.evnovia.discount_business.network.requests.foreign_trade_receipts

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.foreign_trade_receipts.RejectReceiptData
import com.evnovia.discount_business.data.foreign_trade_receipts.RejectReceiptParams
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import app.livedata.ResponseHolder

private const val REQUEST_NAME = "valreRo/customer/order/rejectReceipt"

class ValreRoRejectReceiptRequest(private val liveData: MutableLiveData<ResponseHolder<RejectReceiptData>>) :
	DiscountGsonRequest<RejectReceiptData>("", RejectReceiptData::class.java) {
	
	init {
		requestName = REQUEST_NAME
	}
	
	/**
	 * When no comment is passed, ftRejectComment falls back to cacheManager.defaultValue().
	 * RejectReceiptParams takes the document id before the party id, the reverse of this method's
	 * argument order, so keep the two in step when editing either.
	 */
	fun setParams(ftPartyId: String?, ftReceiptDocId: String?, ftRejectComment: String? = DiscountApplication.cacheManager.defaultValue()) {
		super.setParams()
		setBody(RejectReceiptParams(ftReceiptDocId, ftPartyId, ftRejectComment))
	}
	
	override fun onStatusFailed(e: BaseResponseData.DiscountResponseError) {
		liveData.postValue(ResponseHolder(e))
	}
	
	override fun onStatusSuccess() {
		liveData.postValue(ResponseHolder(responseHandler.getResponse()))
	}
}
