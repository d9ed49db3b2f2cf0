/*
 * Fetches the details of one standing order with a POST whose JSON body is the given params, and
 * reports the outcome through a LiveData holder. The caller calls setParams before the request is
 * sent. The failure and success callbacks each post exactly one ResponseHolder, wrapping either
 * the error or the parsed StandingOrderDetailsData.
 */
package com.evnovia.discount_business.network.requests.currentAccount

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.currentAccount.StandingOrderDetailsData
import com.evnovia.discount_business.data.currentAccount.StandingOrderDetailsParams
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class StandingOrderDetailsRequest(
        private var data: MutableLiveData<ResponseHolder<StandingOrderDetailsData>>) :
        DiscountGsonRequest<StandingOrderDetailsData>("",StandingOrderDetailsData::class.java) {

    init {
        requestName = "debitAuthorizations/standingOrderDetails"
    }

    /**
     * Runs the base parameter setup first, then attaches the params object as the request body.
     */
    fun setParams(params: StandingOrderDetailsParams) {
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
        // postValue hands the value to the main thread, so observers see it later, not during this
        // call.
        data.postValue(ResponseHolder(responseHandler.response))
    }
}
