/*
 * POSTs an AccountDeposit body to businessCase/customer/getBillEnvelopeDetails and posts the
 * result or error to the caller's LiveData in a ResponseHolder. It returns the same
 * GetBillEnvelopeDetailsData type as GetBillsEnvelopesDetailsRequest. Unlike its neighbours, it
 * extends DiscountGsonRequest directly rather than BusinessCaseDeclaresBaseRequest.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.declarations.GetBillEnvelopeDetailsData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import app.deposit2.AccountDeposit
import app.livedata.ResponseHolder

class GetNewBillsEnvelopesDetailsRequest(private val data: MutableLiveData<ResponseHolder<GetBillEnvelopeDetailsData>>) : DiscountGsonRequest<GetBillEnvelopeDetailsData> (
        "", GetBillEnvelopeDetailsData::class.java
) {


    override fun getMethod(): String = "POST"

    fun setParams(params: AccountDeposit){
        super.setParams()
        setBody(params)
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.response))
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    /**
     * This block runs during construction even though it is written after the methods.
     * REQUEST_NAME is a compile-time constant, so its value is already available here.
     */
    init {
        requestName = REQUEST_NAME
    }

    companion object {
        private const val REQUEST_NAME = "businessCase/customer/getBillEnvelopeDetails"
    }
}
