/*
 * POSTs a DepositOperationData body to businessCase/getCheckEnvelopeDetails. It posts the parsed
 * GetCheckEnvelopesDetailsData or the error, wrapped in a ResponseHolder, to the caller's
 * LiveData.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.declarations.DepositOperationData
import com.evnovia.discount_business.data.declarations.GetCheckEnvelopesDetailsData

import app.livedata.ResponseHolder

class GetCheckEnvelopesDetailsRequest(private val data: MutableLiveData<ResponseHolder<GetCheckEnvelopesDetailsData>>) : BusinessCaseDeclaresBaseRequest<GetCheckEnvelopesDetailsData>
(
        "", GetCheckEnvelopesDetailsData::class.java
) {
    init {
        requestName = "businessCase/getCheckEnvelopeDetails"
    }

    fun setParams(params: DepositOperationData) {
        super.setParams()
        // The body is set only here, so it stays absent unless setParams runs.
        setBody(params)
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.response))
    }

    /**
     * The error parameter is non-null here, so the holder always receives an actual error object.
     */
    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    override fun getMethod(): String {
        return "POST"
    }
}
