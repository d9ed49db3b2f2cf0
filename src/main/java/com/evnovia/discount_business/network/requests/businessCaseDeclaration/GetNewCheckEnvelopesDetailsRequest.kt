/*
 * POSTs a DepositReportRequest body to the getCheckEnvelopeDetails endpoint to fetch check
 * envelope details. The result, or the error, is posted into the caller's LiveData wrapped in
 * ResponseHolder. setParams runs the base setParams and then sets the body, and it must be called
 * before the request is sent. postValue lets the result be delivered from a background thread
 * while observers are notified on the main thread.
 */
package com.evnovia.discount_business.network.requests.businessCaseDeclaration

import androidx.lifecycle.MutableLiveData
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.declarations.GetCheckEnvelopesDetailsData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import app.deposit2.DepositReportRequest
import app.livedata.ResponseHolder

class GetNewCheckEnvelopesDetailsRequest(private val data: MutableLiveData<ResponseHolder<GetCheckEnvelopesDetailsData>>) : DiscountGsonRequest<GetCheckEnvelopesDetailsData>("", GetCheckEnvelopesDetailsData::class.java) {

    init {
        requestName = "businessCase/customer/getCheckEnvelopeDetails"
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.response))
    }

    fun setParams(params: DepositReportRequest) {
        super.setParams()
        setBody(params)
    }

    override fun getMethod(): String {
        return "POST"
    }
}
