/*
 * Simulates a foreign transfer as a POST whose body is the given ForeignTransferSimulationParams.
 * It posts the parsed ForeignTransferSimulationData or the error to the LiveData passed in. Its
 * body and response types match those of the execution request, which has the same isValidResponse
 * override.
 */
package com.evnovia.discount_business.network.requests.Foreign

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationData
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationParams
import com.evnovia.discount_business.network.base.respone.NGSHttpResponse
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ForeignTransferSimulationRequest(private var data: MutableLiveData<ResponseHolder<ForeignTransferSimulationData>>) : DiscountGsonRequest<ForeignTransferSimulationData>("", ForeignTransferSimulationData::class.java) {

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        data.value = ResponseHolder<ForeignTransferSimulationData>(error)
    }

    override fun onStatusSuccess() {
        data.value = ResponseHolder(responseHandler.response)
    }

    override fun getMethod(): String {
        return "POST"

    }

    override fun isValidResponse(): Boolean {
        // Yields false only if no response handler exists. A handler whose response is null or is
        // not ForeignTransferSimulationData makes the cast throw, and any other case returns true.
        val responseHandler: NGSHttpResponse<ForeignTransferSimulationData> = this.responseHandler ?: return false
        var resp = responseHandler.response as ForeignTransferSimulationData
        return true
    }
    
    init {
        this.requestName = "foreignTransfers/bsForeignTransferSimulation"

    }
    fun setParams(params:ForeignTransferSimulationParams){
        super.setParams()
        setBody(params)
    }
}
