/*
 * Sends a POST to the debitAuthorizations/bsStandingOrderCancellationExecution endpoint with a
 * CancelOrderParams body. It reports each outcome into the LiveData given to the constructor.
 * Callers call setParams, which stores the params as the body and then runs the base setup, and
 * then watch the LiveData for a ResponseHolder.
 */
package com.evnovia.discount_business.network.requests.cancel_order

import androidx.lifecycle.MutableLiveData
import cancelorder.CancelOrderParams
import app.solbelio.CancelResponse
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class CancelOrderExecutionRequest(private val data: MutableLiveData<ResponseHolder<CancelResponse>>) :
    DiscountGsonRequest<CancelResponse>("", CancelResponse::class.java) {

    init {
        requestName = "debitAuthorizations/bsStandingOrderCancellationExecution"
    }

    override fun onStatusFailed(discountError: BaseResponseData.DiscountResponseError?) {
        // postValue may be called off the main thread; observers get the value later on the main
        // thread, and only the latest one if several are posted first.
        data.postValue(ResponseHolder(discountError))
    }

    override fun onStatusSuccess() {
        // Wraps whatever the response handler parsed as CancelResponse.
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    override fun getMethod(): String {
        return "POST"
    }

    fun setParams(params: CancelOrderParams) {
        setBody(params)
        super.setParams()
    }
}
