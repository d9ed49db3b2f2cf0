/*
 * POSTs a BarCodeAccountData body to businessCase/newBillEnvelope. It posts the parsed
 * NewBillEnvelopeData or the error into the caller's LiveData, each wrapped in a ResponseHolder.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.declarations.BarCodeAccountData
import com.evnovia.discount_business.data.declarations.NewBillEnvelopeData

import app.livedata.ResponseHolder

class NewBillEnvelopeRequest(private val data: MutableLiveData<ResponseHolder<NewBillEnvelopeData>>) : BusinessCaseDeclaresBaseRequest<NewBillEnvelopeData>
(
        "", NewBillEnvelopeData::class.java
) {
    init {
        requestName = "businessCase/newBillEnvelope"
    }

    fun setParams(params: BarCodeAccountData) {
        super.setParams()
        // The body is set only here, so it stays absent unless setParams runs.
        setBody(params)
    }

    override fun onStatusSuccess() {
        // Observers tell success from failure by which ResponseHolder constructor was used.
        data.postValue(ResponseHolder(responseHandler.response))
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    override fun getMethod(): String {
        return "POST"
    }
}
