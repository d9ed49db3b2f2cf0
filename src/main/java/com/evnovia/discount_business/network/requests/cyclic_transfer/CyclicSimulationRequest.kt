/*
 * Runs the simulation step before a cyclic standing order is created. It POSTs the same
 * CyclicSimulationParams body as CyclicExecutionRequest and returns the same response type, so a
 * caller can reuse one params object for the simulation and then for the execution. The result is
 * posted to the supplied LiveData.
 */
package com.evnovia.discount_business.network.requests.cyclic_transfer

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import solbelio.CyclicSimulationParams
import solbelio.CyclicSimulationResponse

class CyclicSimulationRequest(private var data: MutableLiveData<ResponseHolder<CyclicSimulationResponse>>) :
        DiscountGsonRequest<CyclicSimulationResponse>("",CyclicSimulationResponse::class.java) {

    init {
        requestName = "debitAuthorizations/bsStandingOrderCreationSimulation"
    }

    fun setParams(value: CyclicSimulationParams?) {
        super.setParams()
        setBody(value)
    }

    /**
     * A parsed response of null, for example from an empty body, is treated as invalid.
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
