/*
 * Sends a POST to debitAuthorizations/bsStandingOrderCancellationSimulation with a
 * CancelOrderParams body, and reports the outcome through the LiveData given to the constructor.
 * It shares its body type, response type and flow with the execution request; only the request
 * name differs. A failure posts a holder built from the error, which may be null, and success
 * posts the parsed response.
 */
package com.evnovia.discount_business.network.requests.cancel_order

import androidx.lifecycle.MutableLiveData
import cancelorder.CancelOrderParams
import app.solbelio.CancelResponse
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class CancelOrderSimulationRequest(private val data: MutableLiveData<ResponseHolder<CancelResponse>>) :
    DiscountGsonRequest<CancelResponse>("", CancelResponse::class.java) {
    init {
        requestName = "debitAuthorizations/bsStandingOrderCancellationSimulation"
    }

    override fun onStatusFailed(discountError: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(discountError))
    }

    override fun onStatusSuccess() {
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
