/*
 * Sends a GET card-list action and posts the outcome to a LiveData owned by the caller. setParams
 * adds the account number, then the operation type, as path values, and the callbacks wrap either
 * the error or the parsed response in ResponseHolder.
 */
package com.evnovia.discount_business.network.requests.creditCards

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.creditCards.CardActionsData
import com.evnovia.discount_business.data.creditCards.CardActionsParams
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import app.livedata.ResponseHolder

class CardActionsRequest(private var data: MutableLiveData<ResponseHolder<CardActionsData>>) :
    DiscountGsonRequest<CardActionsData>(
        "", CardActionsData::class.java
    ) {
    init {
        requestName = "creditCards/cardListAction"
    }

    override fun getMethod(): String {
        return "GET"
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        // postValue lets these callbacks run off the main thread. The error here may be null.
        data.postValue(ResponseHolder(error))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.response))
    }

    fun setParams(params: CardActionsParams) {
        super.setParams()
        pathParams.add(params.AccountNumber)
        pathParams.add(params.OperationType)
    }
}
