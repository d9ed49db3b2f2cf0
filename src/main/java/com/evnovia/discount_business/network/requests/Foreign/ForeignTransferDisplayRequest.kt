/*
 * Requests the display of a foreign transfer as a POST whose body is the given
 * TransferDisplayParams. It posts the parsed TransferDisplayData or the error, each wrapped in a
 * ResponseHolder, to the LiveData passed in.
 */
package com.evnovia.discount_business.network.requests.Foreign

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.TransferDisplayData
import com.evnovia.discount_business.data.Foreign.TransferDisplayParams
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ForeignTransferDisplayRequest(private var data: MutableLiveData<ResponseHolder<TransferDisplayData>>) : DiscountGsonRequest<TransferDisplayData>("", TransferDisplayData::class.java) {

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        // Both callbacks replace the LiveData value, so observers see only the latest outcome of
        // this request.
        data.value = ResponseHolder<TransferDisplayData>(error)
    }

    override fun onStatusSuccess() {
        data.value = ResponseHolder(responseHandler.response)
    }

    override fun getMethod(): String {
        return "POST"
    }
    
    init {
        this.requestName = "foreignTransfers/bsForeignTransferDisplay"
    }

    fun setParams(params:TransferDisplayParams){
        super.setParams()
        setBody(params)
    }
    
}
