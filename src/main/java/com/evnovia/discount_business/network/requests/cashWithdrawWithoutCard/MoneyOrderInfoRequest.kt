/*
 * Posts MoneyOrderInfoParams to moneyOrder/info and delivers MoneyOrderInfoData or an error into
 * the constructor's LiveData. Unlike the other money-order requests in this package, it overrides
 * response validation, so its verdict depends on whether parsing produced an object.
 */
package com.evnovia.discount_business.network.requests.cashWithdrawWithoutCard

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import moneyorder.MoneyOrderInfoData
import moneyorder.MoneyOrderInfoParams

class MoneyOrderInfoRequest(private val data: MutableLiveData<ResponseHolder<MoneyOrderInfoData>>) :
    DiscountGsonRequest<MoneyOrderInfoData>("", MoneyOrderInfoData::class.java) {

    init {
        requestName = "moneyOrder/info"
    }

    /**
     * Reports a valid response only when the handler holds a parsed MoneyOrderInfoData; a null
     * result, such as an empty body, counts as invalid.
     */
    override fun isValidResponse(): Boolean {
        return responseHandler.getResponse() != null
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

    fun setParams(params: MoneyOrderInfoParams) {
        setBody(params)
        super.setParams()
    }
}
