/*
 * POSTs a DepositNumberData body to businessCase/getBillEnvelopeDetails. The parsed
 * GetBillEnvelopeDetailsData or the error is posted to the caller's LiveData inside a
 * ResponseHolder.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.declarations.DepositNumberData
import com.evnovia.discount_business.data.declarations.GetBillEnvelopeDetailsData

import app.livedata.ResponseHolder

class GetBillsEnvelopesDetailsRequest(private val data: MutableLiveData<ResponseHolder<GetBillEnvelopeDetailsData>>) : BusinessCaseDeclaresBaseRequest<GetBillEnvelopeDetailsData>
(
        "", GetBillEnvelopeDetailsData::class.java
) {
    init {
        requestName = "businessCase/getBillEnvelopeDetails"
    }

    fun setParams(params: DepositNumberData) {
        super.setParams()
        setBody(params)
    }

    override fun onStatusSuccess() {
        // There is no cast here, because the response already has the generic type given to the
        // base class.
        data.postValue(ResponseHolder(responseHandler.response))
    }

    /**
     * Unlike the delete requests, this override takes a non-null error.
     */
    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    override fun getMethod(): String {
        return "POST"
    }
}
