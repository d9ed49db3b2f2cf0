/*
 * Uploads an external document by POST, using the UploadDocumentParams from setParams as the body.
 * It then posts either the UploadExternalDocumentData or the server error into the supplied
 * LiveData.
 */
package com.evnovia.discount_business.network.requests.foreign_trade_receipts

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.foreign_trade_receipts.UploadDocumentParams
import com.evnovia.discount_business.data.foreign_trade_receipts.UploadExternalDocumentData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import app.livedata.ResponseHolder

/**
 * Public error codes named for upload file type and size failures; this class never reads them and
 * only forwards the error object.
 */
const val UPLOAD_FILE_TYPE_ERROR_477 = "T1000477"
const val UPLOAD_FILE_SIZE_ERROR_476 = "T1000476"

class ValreRoUploadExternalDocumentRequest(private val liveData: MutableLiveData<ResponseHolder<UploadExternalDocumentData>>) :
	DiscountGsonRequest<UploadExternalDocumentData>("", UploadExternalDocumentData::class.java) {
	
	/**
	 * Must stay above init: Kotlin runs initializers in declaration order, so moving it below
	 * would make init read it before it is set.
	 */
	private val REQUEST_NAME = "valreRo/valreRoUploadExternalDocument"
	
	init {
		requestName = REQUEST_NAME
	}
	
	override fun onStatusFailed(e: BaseResponseData.DiscountResponseError) {
		liveData.postValue(ResponseHolder(e))
	}
	
	override fun onStatusSuccess() {
		liveData.postValue(ResponseHolder(responseHandler.getResponse()))
	}
	
	fun setParams(params: UploadDocumentParams) {
		super.setParams()
		setBody(params)
	}
	
	override fun getMethod(): String = "POST"
}
