/*
 * Sends a POST to moneyOrder/bsPersonal with a MoneyOrderPersonalParams body and delivers a
 * MoneyOrderPersonalData result to the LiveData supplied at construction. setParams must run
 * before the request is sent so that the body is in place. Afterwards onStatusSuccess or
 * onStatusFailed wraps either the parsed data or the error in a ResponseHolder.
 */
package com.evnovia.discount_business.network.requests.cashWithdrawWithoutCard

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import moneyorder.MoneyOrderPersonalData
import moneyorder.MoneyOrderPersonalParams

class MoneyOrderBsPersonalRequest(private val data: MutableLiveData<ResponseHolder<MoneyOrderPersonalData>>) :
    DiscountGsonRequest<MoneyOrderPersonalData>("", MoneyOrderPersonalData::class.java) {

    init {
        requestName = "moneyOrder/bsPersonal"
    }

    override fun onStatusFailed(discountError: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(discountError))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    override fun getMethod(): String {
        return "POST"
    }

    fun setParams(params: MoneyOrderPersonalParams) {
        setBody(params)
        super.setParams()
    }
}
