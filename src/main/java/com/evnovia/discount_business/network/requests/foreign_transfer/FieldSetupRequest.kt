/*
 * Loads the foreign transfer field setup for a currency and country by GET, and posts either the
 * ForeignTransferSetup or the server error into the supplied LiveData.
 */
package com.evnovia.discount_business.network.requests.foreign_transfer

import androidx.lifecycle.MutableLiveData

import foreigntransfer.FieldSetupParams
import foreigntransfer.ForeignTransferSetup

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import app.livedata.ResponseHolder

class FieldSetupRequest(private var data: MutableLiveData<ResponseHolder<ForeignTransferSetup>>) :
	DiscountGsonRequest<ForeignTransferSetup>("", ForeignTransferSetup::class.java) {
	
	init {
		requestName = "foreignTransfers/foreignTransferFieldSetup"
	}
	
	override fun onStatusFailed(e: BaseResponseData.DiscountResponseError) {
		data.postValue(ResponseHolder(e))
	}
	
	override fun getMethod(): String = "GET"
	
	override fun onStatusSuccess() {
		data.postValue(ResponseHolder(responseHandler.response))
	}
	
	/**
	 * Order matters here: curr becomes the first path parameter and country the second.
	 */
	fun setParams(params: FieldSetupParams) {
		super.setParams()
		pathParams.add(params.curr)
		pathParams.add(params.country)
	}
}
