/*
 * POSTs an EnvelopeReportData body to businessCase/newCheckEnvelope. The parsed
 * NewCheckEnvelopeData or the error is posted to the caller's LiveData, each wrapped in a
 * ResponseHolder.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.declarations.EnvelopeReportData
import com.evnovia.discount_business.data.declarations.NewCheckEnvelopeData

import app.livedata.ResponseHolder

class NewCheckEnvelopeRequest(private val data: MutableLiveData<ResponseHolder<NewCheckEnvelopeData>>) : BusinessCaseDeclaresBaseRequest<NewCheckEnvelopeData>
(
        "", NewCheckEnvelopeData::class.java
) {
    init {
        requestName = "businessCase/newCheckEnvelope"
    }

    fun setParams(params: EnvelopeReportData) {
        super.setParams()
        setBody(params)
    }

    override fun onStatusSuccess() {
        // postValue can be called off the main thread, and observers get only the latest value if
        // posts arrive faster than they run.
        data.postValue(ResponseHolder(responseHandler.response))
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    override fun getMethod(): String {
        return "POST"
    }
}
