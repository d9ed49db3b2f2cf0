/*
 * Sends a GET to sme/increaseIDSME and passes the outcome to a listener: the parsed
 * BaseResponseData on success, or the DiscountResponseError on failure. No setParams is defined
 * here, so nothing beyond the request name is added to the path and no body is attached.
 */
package com.evnovia.discount_business.network.requests.session

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class IncreaseIDSMERequest(var listener: IncreaseIDSMERequestListener): DiscountGsonRequest<BaseResponseData>("", BaseResponseData::class.java){
    init {
        requestName = "sme/increaseIDSME"
    }

    override fun onStatusSuccess() {
        listener.onIncreaseIDSMERequestReceived(responseHandler.getResponse())
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        listener.onIncreaseIDSMERequestFailed(error)
    }

    override fun getMethod() = "GET"

    interface IncreaseIDSMERequestListener {
        fun onIncreaseIDSMERequestReceived(response: BaseResponseData)
        fun onIncreaseIDSMERequestFailed(error: BaseResponseData.DiscountResponseError)
    }

}
