/*
 * Shared base for monthly-bill link requests, whose callers pass a LiveData that receives either
 * the error or the typed CardMonthlyBillData. Subclasses only set requestName. setParams forwards
 * the optional param object as the body, and the HTTP method is the base class default.
 */
package com.evnovia.discount_business.network.requests.creditCards

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.creditCards.CardMonthlyBillData
import com.evnovia.discount_business.data.creditCards.CardMonthlyBillParam
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import app.livedata.ResponseHolder

abstract class CardMonthlyBillRequest(private val data: MutableLiveData<ResponseHolder<CardMonthlyBillData>>) :
    DiscountGsonRequest<CardMonthlyBillData>(
        "", CardMonthlyBillData::class.java
    ) {

    init {
        // This is only a placeholder: each subclass overwrites it in its own init, which Kotlin
        // runs after this one.
        requestName = ""
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.response as CardMonthlyBillData))
    }

    fun setParams(param: CardMonthlyBillParam?) {
        super.setParams()
        setBody(param)
    }

}
