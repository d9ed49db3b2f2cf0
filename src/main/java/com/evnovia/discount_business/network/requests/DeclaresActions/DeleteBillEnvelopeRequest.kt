/*
 * POSTs DepositAccountParams as the body to businessCase/deleteBillEnvelope. It posts the
 * ServiceStatusData reply or the error, wrapped in a ResponseHolder, to the caller's LiveData.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.DeclaresActions.DepositAccountParams
import com.evnovia.discount_business.data.DeclaresActions.ServiceStatusData

import app.livedata.ResponseHolder

class DeleteBillEnvelopeRequest(private val data: MutableLiveData<ResponseHolder<ServiceStatusData>>) : BusinessCaseDeclaresBaseRequest<ServiceStatusData>
(
        "", ServiceStatusData::class.java
) {
    init {
        requestName = "businessCase/deleteBillEnvelope"
    }

    fun setParams(params: DepositAccountParams) {
        super.setParams()
        // The body is set only here, so setParams has to run for the request to carry the deposit
        // parameters.
        setBody(params)
    }

    override fun onStatusSuccess() {
        // The cast throws ClassCastException if the reply is of another type.
        data.postValue(ResponseHolder(responseHandler.response as ServiceStatusData))
    }

    override fun onStatusFailed(discountResponseError: BaseResponseData.DiscountResponseError?) {
        // The error is nullable here and goes into the holder unchanged.
        data.postValue(ResponseHolder(discountResponseError))
    }

    override fun getMethod(): String {
        return "POST"
    }
}
