/*
 * Submits a foreign account creation execution as a POST whose body is the given
 * CreateForeignAccountParams. The parsed CreateForeignAccountData or the error, wrapped in a
 * ResponseHolder, goes to the LiveData passed in. setParams is the only place the body is set.
 */
package com.evnovia.discount_business.network.requests.Foreign

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.CreateForeignAccountData
import com.evnovia.discount_business.data.Foreign.CreateForeignAccountParams
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class CreateForeignExecutionRequest(private var data: MutableLiveData<ResponseHolder<CreateForeignAccountData>>) : DiscountGsonRequest<CreateForeignAccountData>("", CreateForeignAccountData::class.java) {

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        // Assigning value uses the LiveData main-thread setter, so this callback has to be invoked
        // on the main thread.
        data.value = ResponseHolder<CreateForeignAccountData>(error)
    }

    override fun onStatusSuccess() {
        data.value = ResponseHolder(responseHandler.response)
    }

    override fun getMethod(): String {
        return "POST"
    }
    
    init {
        this.requestName = "foreign/bsCreateForeignAccountExecution"
    }

    fun setParams(params:CreateForeignAccountParams)
    {
        super.setParams()
        setBody(params)
    }
    
}
