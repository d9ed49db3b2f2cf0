/*
 * Loads the standing-orders list with a GET request. A single value passed to setParams becomes a
 * path parameter, and the outcome is posted to the LiveData supplied by the owner. Success and
 * failure each produce one ResponseHolder, wrapping either the parsed StandingOrdersData or the
 * error.
 */
package com.evnovia.discount_business.network.requests.currentAccount

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.currentAccount.StandingOrdersData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class StandingOrdersRequest(private var data: MutableLiveData<ResponseHolder<StandingOrdersData>>) :
        DiscountGsonRequest<StandingOrdersData>("",StandingOrdersData::class.java) {

    init {
        requestName = "debitAuthorizations/standingOrdersList"
    }

    /**
     * The base setup runs before the value is appended to pathParams. A null value is still
     * appended, because the argument is nullable and is not checked.
     */
    fun setParams(value: String?) {
        super.setParams()
        pathParams.add(value)
    }
    override fun getMethod(): String {
        return "GET"
    }

    override fun onStatusFailed(e: DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.response))
    }


}
