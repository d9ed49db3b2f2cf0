/*
 * Queries comment information for standing orders with a GET request and publishes the result to
 * the LiveData given at construction. No parameter setter is declared, so the request is sent with
 * whatever parameters the base class supplies. Each callback posts a single ResponseHolder,
 * wrapping either the error or the parsed response.
 */
package com.evnovia.discount_business.network.requests.currentAccount

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.currentAccount.StandingOrdersCommentsData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class StandingOrdersCommentsRequest(private var data: MutableLiveData<ResponseHolder<StandingOrdersCommentsData>>) :
        DiscountGsonRequest<StandingOrdersCommentsData>("",StandingOrdersCommentsData::class.java) {

    init {
        requestName = "debitAuthorizations/standingOrders/comments/queryInfo"
    }

    override fun getMethod(): String {
        return "GET"
    }

    /**
     * The error may be null, and it is wrapped as it is.
     */
    override fun onStatusFailed(e: DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.response))
    }
}
