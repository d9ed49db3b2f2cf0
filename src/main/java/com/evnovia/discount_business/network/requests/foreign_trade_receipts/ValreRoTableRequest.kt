/*
 * Fetches one named lookup table, chosen by the path parameter given to setParams, and posts
 * either the ValreRoTable or the server error into the supplied LiveData.
 */
package com.evnovia.discount_business.network.requests.foreign_trade_receipts

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoTable
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import app.livedata.ResponseHolder

private const val REQUEST_NAME = "valreRo/table"

/**
 * Public table names meant for setParams; setParams accepts any String, so nothing limits callers
 * to these three.
 */
const val CURRENCIES = "currencies"
const val REJECTS = "rejects"
const val RECEIPT_DOC_SRC = "docsrc"

class ValreRoTableRequest(private val liveData: MutableLiveData<ResponseHolder<ValreRoTable>>) :
	DiscountGsonRequest<ValreRoTable>("", ValreRoTable::class.java) {
	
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
	 * tableName is appended after the base setParams runs, making it the only path parameter this
	 * class adds.
	 */
	fun setParams(tableName: String) {
		super.setParams()
		pathParams.add(tableName)
	}
}
