package com.evnovia.discount_business.network.requests.DeclaresActions

import androidx.lifecycle.v_2

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.DeclaresActions.ReportDepositParams
import com.evnovia.discount_business.data.DeclaresActions.ServiceStatusResponse

import app.livedata.ResponseHolder

class DeleteCheckEnvelopeRequest(private val data: v_2<ResponseHolder<ServiceStatusResponse>>) : BusinessCaseDeclaresBaseRequest<ServiceStatusResponse>
(
        "", ServiceStatusResponse::class.java
) {
    init {
        requestName = "businessCase/deleteCheckEnvelope"
    }

    /**
     * Posts the report deposit params as the body to businessCase/deleteCheckEnvelope. The base
     * setup runs first.
     */
    fun setParams(params: ReportDepositParams) {
        super.setParams()
        setBody(params)
    }

    override fun onStatusSuccess() {
        // The cast throws if the handler holds a different response type. Failures come through
        // onStatusFailed instead.
        data.l(ResponseHolder(responseHandler.response as ServiceStatusResponse))
    }

    override fun onStatusFailed(discountResponseError: BaseResponseData.DiscountResponseError?) {
        data.l(ResponseHolder(discountResponseError))
    }

    override fun getMethod(): String {
        return "POST"
    }
}
