/*
 * Sends the execution step of creating a cyclic standing order. It is a POST with a
 * CyclicSimulationParams body, and it returns the same CyclicSimulationResponse type as
 * CyclicSimulationRequest; the two differ only in requestName. The result goes to the LiveData
 * given by the caller, and a response counts only if it was parsed to a non-null object.
 */
package com.evnovia.discount_business.network.requests.cyclic_transfer

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import solbelio.CyclicSimulationParams
import solbelio.CyclicSimulationResponse

class CyclicExecutionRequest(private var data: MutableLiveData<ResponseHolder<CyclicSimulationResponse>>) :
        DiscountGsonRequest<CyclicSimulationResponse>("",CyclicSimulationResponse::class.java) {

    init {
        requestName = "debitAuthorizations/bsStandingOrderCreationExecution"
    }

    /**
     * A null value is passed straight to setBody without being checked.
     */
    fun setParams(value: CyclicSimulationParams?) {
        super.setParams()
        setBody(value)
    }

    /**
     * Valid only when the response handler holds a parsed object. For example, an empty or
     * unparseable body leaves response null, so this returns false.
     */
    override fun isValidResponse(): Boolean {
        return responseHandler.response != null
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
