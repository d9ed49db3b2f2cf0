/*
 * Sends a POST to checks/checkCancellation/preSimulation with a CheckCancellationRequest body. The
 * parsed PreSimulationResponse, or the error, goes to a LiveData passed to the secondary
 * constructor. The primary constructor leaves both the LiveData and the request name unset, so
 * results from such an instance are dropped.
 */
package com.evnovia.discount_business.network.requests.checkCancellation

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationRequest
import com.evnovia.discount_business.data.checkCancellation.PreSimulationResponse
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

internal const val CHECK_CANCELLATION_PRE_SIMULATION = "checks/checkCancellation/preSimulation"

class PreSimulationRequest() :
    DiscountGsonRequest<PreSimulationResponse>("", PreSimulationResponse::class.java) {

    /**
     * Nullable because the primary constructor never sets it; the safe calls below turn posting
     * into a no-op in that case.
     */
    private var data: MutableLiveData<ResponseHolder<PreSimulationResponse>>? = null

    constructor(data: MutableLiveData<ResponseHolder<PreSimulationResponse>>) : this() {
        this.data = data
        requestName = CHECK_CANCELLATION_PRE_SIMULATION
    }

    override fun onStatusFailed(discountError: BaseResponseData.DiscountResponseError?) {
        data?.postValue(ResponseHolder(discountError))
    }

    override fun onStatusSuccess() {
        data?.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    override fun getMethod(): String = "POST"

    /**
     * Unlike the cancel-order requests, this runs the base setParams first and sets the body
     * afterwards.
     */
    fun setParams(params: CheckCancellationRequest) {
        super.setParams()
        setBody(params)
    }
}
