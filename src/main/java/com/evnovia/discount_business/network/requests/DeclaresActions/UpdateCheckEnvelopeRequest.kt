/*
 * POSTs a ReportDepositData body to businessCase/updateCheckEnvelope. It posts the resulting
 * ServiceStatusResult, or the error, into the caller's LiveData, each wrapped in a ResponseHolder.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.declarations.ReportDepositData
import com.evnovia.discount_business.data.declarations.ServiceStatusResult

import app.livedata.ResponseHolder

class UpdateCheckEnvelopeRequest(private val data: MutableLiveData<ResponseHolder<ServiceStatusResult>>) : BusinessCaseDeclaresBaseRequest<ServiceStatusResult>
(
        "", ServiceStatusResult::class.java
) {
    init {
        requestName = "businessCase/updateCheckEnvelope"
    }

    fun setParams(params: ReportDepositData) {
        super.setParams()
        // The body is set only here, so it stays absent unless setParams runs.
        setBody(params)
    }

    override fun onStatusSuccess() {
        // Success and failure share one LiveData, so observers must inspect the holder to tell
        // them apart.
        data.postValue(ResponseHolder(responseHandler.response))
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    override fun getMethod(): String {
        return "POST"
    }
}
