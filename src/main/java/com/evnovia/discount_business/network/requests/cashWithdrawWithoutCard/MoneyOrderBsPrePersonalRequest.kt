package com.evnovia.discount_business.network.requests.cashWithdrawWithoutCard

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import moneyorder.MoneyOrderPersonalData
import moneyorder.MoneyOrderPersonalParams

/**
 * Posts MoneyOrderPersonalParams to moneyOrder/bsPrePersonal and reports into a LiveData the same
 * MoneyOrderPersonalData type that the bsPersonal request returns, so one observer type serves
 * both calls. Success posts the response handler's parsed object, and failure posts the error. The
 * body is set by setParams before the base class parameter setup runs.
 */
class MoneyOrderBsPrePersonalRequest(private val data: MutableLiveData<ResponseHolder<MoneyOrderPersonalData>>) :
    DiscountGsonRequest<MoneyOrderPersonalData>("", MoneyOrderPersonalData::class.java) {
    init {
        requestName = "moneyOrder/bsPrePersonal"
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
