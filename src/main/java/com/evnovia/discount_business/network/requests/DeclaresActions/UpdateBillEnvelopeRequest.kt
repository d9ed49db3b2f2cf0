/*
 * POSTs a DepositAccountData body to businessCase/updateBillEnvelope. It posts the
 * ServiceStatusResponse from the declarations package, or the error, into the caller's LiveData
 * inside a ResponseHolder.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.declarations.DepositAccountData
import com.evnovia.discount_business.data.declarations.ServiceStatusResponse

import app.livedata.ResponseHolder

class UpdateBillEnvelopeRequest(private val data: MutableLiveData<ResponseHolder<ServiceStatusResponse>>) : BusinessCaseDeclaresBaseRequest<ServiceStatusResponse>
(
        "", ServiceStatusResponse::class.java
) {
    init {
        requestName = "businessCase/updateBillEnvelope"
    }

    fun setParams(params: DepositAccountData) {
        super.setParams()
        setBody(params)
    }

    override fun onStatusSuccess() {
        // No cast is needed, because the response already has the generic type given to the base
        // class.
        data.postValue(ResponseHolder(responseHandler.response))
    }

    /**
     * This override takes a non-null error.
     */
    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    override fun getMethod(): String {
        return "POST"
    }
}
