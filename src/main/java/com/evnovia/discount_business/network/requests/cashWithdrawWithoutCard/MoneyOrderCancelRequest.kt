/*
 * Sends a POST to moneyOrder/bsCancel carrying MoneyOrderCancelParams and passes the result,
 * parsed as MoneyOrderCancelData, into the constructor's LiveData. setParams stores the body and
 * then runs the base setup. The base class's status callbacks then post one ResponseHolder holding
 * either the parsed data or the error.
 */
package com.evnovia.discount_business.network.requests.cashWithdrawWithoutCard

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import moneyorder.MoneyOrderCancelData
import moneyorder.MoneyOrderCancelParams

class MoneyOrderCancelRequest(private val data: MutableLiveData<ResponseHolder<MoneyOrderCancelData>>) :
    DiscountGsonRequest<MoneyOrderCancelData>("", MoneyOrderCancelData::class.java) {

    init {
        requestName = "moneyOrder/bsCancel"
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

    fun setParams(params: MoneyOrderCancelParams) {
        setBody(params)
        super.setParams()
    }
}
