/*
 * Fetches foreign transfer limits for an account and currency with a GET and posts the parsed
 * ForeignTransferLimitsData or the error to the LiveData passed in. The account number and
 * currency ID become path parameters, in that order, and the linked account is an optional query
 * parameter.
 */
package com.evnovia.discount_business.network.requests.Foreign

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignTransferLimitsData
import com.evnovia.discount_business.data.Foreign.ForeignTransferLimitsParams
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ForeignTransferLimitsRequest(private var data: MutableLiveData<ResponseHolder<ForeignTransferLimitsData>>) : DiscountGsonRequest<ForeignTransferLimitsData>("", ForeignTransferLimitsData::class.java) {

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        data.value = ResponseHolder<ForeignTransferLimitsData>(error)
    }

    override fun onStatusSuccess() {
        data.value = ResponseHolder(responseHandler.response)
    }

    override fun getMethod(): String {
        return "GET"
    }

    init {
        this.requestName = "foreignTransfers/foreignTransferLimits"

    }

    fun setParams(params:ForeignTransferLimitsParams) {
        super.setParams()
        pathParams.add(params.accountNumber)
        pathParams.add(params.currencyID)
        // The LinkedAccountNumber query parameter is sent only when the value has visible text.
        // Null, empty or spaces-only values are left out, while a value such as 123 is sent.
        if(!params.linkedAccountNumber.isNullOrBlank())
            addQueryStringParam("LinkedAccountNumber",params.linkedAccountNumber)

    }
}
