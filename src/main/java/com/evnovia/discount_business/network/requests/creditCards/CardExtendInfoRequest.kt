/*
 * Sends card-extension parameters as the body of a POST and reports the result through a LiveData
 * owned by the caller. setParams hands the whole params object to setBody instead of adding path
 * values.
 */
package com.evnovia.discount_business.network.requests.creditCards

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.creditCards.CardExtendData
import com.evnovia.discount_business.data.creditCards.CardExtendParams
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import app.livedata.ResponseHolder

class CardExtendInfoRequest(private val data: MutableLiveData<ResponseHolder<CardExtendData>>) :
    DiscountGsonRequest<CardExtendData>(
        "", CardExtendData::class.java
    ) {

    init {
        requestName = "creditCards/creditCardExtendInfo"
    }

    override fun getMethod(): String {
        return "POST"
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    override fun onStatusSuccess() {
        // The cast throws if the response is missing or of another type, so success is posted only
        // with a typed CardExtendData.
        data.postValue(ResponseHolder(responseHandler.response as CardExtendData))
    }

    fun setParams(params: CardExtendParams) {
        super.setParams()
        setBody(params)
    }
}
