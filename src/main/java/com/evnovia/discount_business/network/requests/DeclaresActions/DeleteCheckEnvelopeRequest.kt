/*
 * POSTs ReportDepositParams to businessCase/deleteCheckEnvelope and posts the reply or the error
 * to the caller's LiveData inside a ResponseHolder.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.DeclaresActions.ReportDepositParams
import com.evnovia.discount_business.data.DeclaresActions.ServiceStatusResponse

import app.livedata.ResponseHolder

/**
 * The reply type is the ServiceStatusResponse from the DeclaresActions data package.
 * UpdateBillEnvelopeRequest uses the one from the declarations package instead.
 */
class DeleteCheckEnvelopeRequest(private val data: MutableLiveData<ResponseHolder<ServiceStatusResponse>>) : BusinessCaseDeclaresBaseRequest<ServiceStatusResponse>
(
        "", ServiceStatusResponse::class.java
) {
    init {
        requestName = "businessCase/deleteCheckEnvelope"
    }

    fun setParams(params: ReportDepositParams) {
        super.setParams()
        setBody(params)
    }

    override fun onStatusSuccess() {
        // The cast throws ClassCastException if the reply is not this ServiceStatusResponse.
        data.postValue(ResponseHolder(responseHandler.response as ServiceStatusResponse))
    }

    override fun onStatusFailed(discountResponseError: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(discountResponseError))
    }

    override fun getMethod(): String {
        return "POST"
    }
}
