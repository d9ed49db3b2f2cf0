/*
 * Executes a foreign transfer as a POST whose body is the given ForeignTransferSimulationParams.
 * It posts the parsed ForeignTransferSimulationData or the error to the LiveData passed in. It
 * reuses the simulation's body and response types and replaces the base response check with its
 * own isValidResponse.
 */
package com.evnovia.discount_business.network.requests.Foreign

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationData
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationParams
import com.evnovia.discount_business.network.base.respone.NGSHttpResponse
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ForeignTransferExecutionRequest(private var data: MutableLiveData<ResponseHolder<ForeignTransferSimulationData>>) : DiscountGsonRequest<ForeignTransferSimulationData>("", ForeignTransferSimulationData::class.java) {

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        data.value = ResponseHolder<ForeignTransferSimulationData>(error)
    }

    override fun onStatusSuccess() {
        data.value = ResponseHolder(responseHandler.response)
    }

    override fun getMethod(): String {
        return "POST"
    }

    /**
     * Returns false only when there is no response handler. Otherwise the cast must succeed, and
     * it throws if the response is null or of another type. In every other case the result is
     * true.
     */
    override fun isValidResponse(): Boolean {
        val responseHandler: NGSHttpResponse<ForeignTransferSimulationData> = this.responseHandler ?: return false
        var resp = responseHandler.response as ForeignTransferSimulationData
            return true
    }
    
    init {
        this.requestName = "foreignTransfers/bsForeignTransferExecution"
    }

    /**
     * params may be null and is passed to setBody as it is.
     */
    fun setParams(params:ForeignTransferSimulationParams?)
    {
        super.setParams()
        setBody(params)
    }
    
}
