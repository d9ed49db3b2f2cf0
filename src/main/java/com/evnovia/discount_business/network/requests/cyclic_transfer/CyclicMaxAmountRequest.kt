/*
 * Asks for the maximum amount allowed for a cyclic standing order. It sends a POST whose body is
 * the CyclicMaxAmountParams given to setParams, and reports the result through the owner's
 * LiveData. Each status callback posts one ResponseHolder, wrapping either the error or the parsed
 * CyclicMaxAmountData.
 */
package com.evnovia.discount_business.network.requests.cyclic_transfer

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import solbelio.CyclicMaxAmountData
import solbelio.CyclicMaxAmountParams

class CyclicMaxAmountRequest(private var data: MutableLiveData<ResponseHolder<CyclicMaxAmountData>>) :
        DiscountGsonRequest<CyclicMaxAmountData>("",CyclicMaxAmountData::class.java) {

    init {
        requestName = "debitAuthorizations/bsStandingOrderMaxAmount"
    }

    /**
     * Unlike the other cyclic requests, this one takes non-null params.
     */
    fun setParams(params: CyclicMaxAmountParams) {
        super.setParams()
        setBody(params)
    }

    override fun getMethod(): String {
        return "POST"
    }

    override fun onStatusFailed(e: DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.response))
    }

}
