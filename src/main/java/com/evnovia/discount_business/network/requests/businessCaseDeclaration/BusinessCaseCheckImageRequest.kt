/*
 * POSTs a CheckIdentification body to the checks/image endpoint. The resulting CheckImageData, or
 * the error, is posted into the caller's LiveData wrapped in ResponseHolder. setParams runs the
 * base setParams and then sets the body, passing params to setBody unchanged even when it is null.
 * postValue lets the result be delivered from a background thread while observers are notified on
 * the main thread.
 */
package com.evnovia.discount_business.network.requests.businessCaseDeclaration

import androidx.lifecycle.MutableLiveData
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.loans.CheckIdentification
import com.evnovia.discount_business.data.loans.CheckImageData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import app.livedata.ResponseHolder

class BusinessCaseCheckImageRequest(private val data: MutableLiveData<ResponseHolder<CheckImageData>>) : DiscountGsonRequest<CheckImageData>("", CheckImageData::class.java) {

    init {
        requestName = REQUEST_NAME
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.response))
    }

    fun setParams(params: CheckIdentification?) {
        super.setParams()
        setBody(params)
    }

    override fun getMethod(): String? {
        return "POST"
    }

    companion object {
        private const val REQUEST_NAME = "checks/image"
    }

}
