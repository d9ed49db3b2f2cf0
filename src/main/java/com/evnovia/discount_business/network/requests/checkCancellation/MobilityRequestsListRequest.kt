/*
 * Sends a GET to mobilityRequest/requestsList and reports the MobilityRequestsResponse or an error
 * into an optional LiveData. No body is set; the account number travels in pathParams instead.
 */
package com.evnovia.discount_business.network.requests.checkCancellation

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.checkCancellation.MobilityRequestsResponse
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

val CHECK_CANCELLATION_MOBILITY_REQUEST = "mobilityRequest/requestsList"

class MobilityRequestsListRequest() :
    DiscountGsonRequest<MobilityRequestsResponse>("", MobilityRequestsResponse::class.java) {

    /**
     * Stays null when the no-argument constructor is used, in which case both status callbacks
     * post nothing.
     */
    private var data: MutableLiveData<ResponseHolder<MobilityRequestsResponse>>? = null

    /**
     * Only this constructor assigns requestName; an instance made with the primary constructor
     * keeps whatever name the base class gives it.
     */
    constructor(mutableLiveData: MutableLiveData<ResponseHolder<MobilityRequestsResponse>>) : this() {
        data = mutableLiveData
        requestName = CHECK_CANCELLATION_MOBILITY_REQUEST
    }

    override fun onStatusFailed(discountError: BaseResponseData.DiscountResponseError?) {
        data?.postValue(ResponseHolder(discountError))
    }

    override fun onStatusSuccess() {
        data?.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    override fun getMethod(): String = "GET"

    /**
     * The account number is added to pathParams after the base setParams has run.
     */
    fun setParams(accountNum: String) {
        super.setParams()
        pathParams.add(accountNum)
    }
}
