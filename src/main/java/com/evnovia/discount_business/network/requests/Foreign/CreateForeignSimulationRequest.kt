/*
 * Submits a foreign account creation simulation as a POST that carries the given
 * CreateForeignAccountParams as its body. The parsed CreateForeignAccountData or the error,
 * wrapped in a ResponseHolder, reaches the LiveData passed in. It shares its body and response
 * types with the execution request and differs only in the endpoint path.
 */
package com.evnovia.discount_business.network.requests.Foreign

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.CreateForeignAccountData
import com.evnovia.discount_business.data.Foreign.CreateForeignAccountParams
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class CreateForeignSimulationRequest(private var dataCreate: MutableLiveData<ResponseHolder<CreateForeignAccountData>>) : DiscountGsonRequest<CreateForeignAccountData>("", CreateForeignAccountData::class.java) {

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        dataCreate.value = ResponseHolder<CreateForeignAccountData>(error)
    }

    override fun onStatusSuccess() {
        dataCreate.value = ResponseHolder(responseHandler.response)
    }

    override fun getMethod(): String {
        return "POST"
    }
    
    init {
        this.requestName = "foreign/bsCreateForeignAccountSimulation"

    }
    fun setParams(params:CreateForeignAccountParams) {
        super.setParams()
        setBody(params)
    }
    
}
