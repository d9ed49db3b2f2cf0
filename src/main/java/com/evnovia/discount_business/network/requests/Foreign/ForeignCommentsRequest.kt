/*
 * Sends foreign transfer comments as a POST whose body is the given ForeignCommentsParams. It
 * posts the parsed ForeignCommentsData or the error, wrapped in a ResponseHolder, to the LiveData
 * passed in.
 */
package com.evnovia.discount_business.network.requests.Foreign

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignCommentsData
import com.evnovia.discount_business.data.Foreign.ForeignCommentsParams
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ForeignCommentsRequest(private var data: MutableLiveData<ResponseHolder<ForeignCommentsData>>) : DiscountGsonRequest<ForeignCommentsData>("", ForeignCommentsData::class.java) {

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        // Setting value on a LiveData is only allowed on the main thread, so this callback must
        // run there.
        data.value = ResponseHolder<ForeignCommentsData>(error)
    }

    override fun onStatusSuccess() {
        data.value = ResponseHolder(responseHandler.response)
    }

    override fun getMethod(): String {
        return "POST"
    }
    
    init {
        this.requestName = "foreignTransfers/foreignTransferComments"

    }
    fun setParams(params:ForeignCommentsParams) {
        super.setParams()
        setBody(params)
    }
    
}
