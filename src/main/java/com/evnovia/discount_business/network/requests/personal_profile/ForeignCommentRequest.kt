/*
 * Fetches ForeignCommentData with a GET to userNickNames/all plus any segment appended by
 * setParams. The result, or the error, is posted as a ResponseHolder to the LiveData supplied at
 * construction.
 */
package com.evnovia.discount_business.network.requests.personal_profile

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import account.settings.ForeignCommentData
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ForeignCommentRequest(data: MutableLiveData<ResponseHolder<ForeignCommentData>>) : DiscountGsonRequest<ForeignCommentData>("", ForeignCommentData::class.java) {

    override fun getMethod(): String {
        return "GET"
    }
    private var data: MutableLiveData<ResponseHolder<ForeignCommentData>>

    init {
        requestName = "userNickNames/all"
        this.data = data
    }

    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    /**
     * For value 5 the path becomes userNickNames/all/5. Repeated calls keep appending segments,
     * and null becomes the literal text null.
     */
    fun setParams(value: String?) {
        super.setParams()
        requestName += "/$value"
    }
}
