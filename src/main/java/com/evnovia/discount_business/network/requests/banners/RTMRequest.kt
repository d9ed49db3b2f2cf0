/*
 * POSTs a batch to the RTM executeBatch endpoint with RtmParams as the body and forwards the
 * outcome to an optional listener. With a null listener the result is dropped. setParams runs the
 * base setParams before setting the body, and it must be called before the request is sent.
 */
package com.evnovia.discount_business.network.requests.banners

import app.account.RtmParams
import app.account.RtmDataResponse
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class RTMRequest(private val listener: Listener?) : DiscountGsonRequest<RtmDataResponse>("", RtmDataResponse::class.java) {

    init {
        requestName = "RTM/executeBatch"
    }

    interface Listener {
        fun onSuccess(response: RtmDataResponse)
        fun onFail(error: BaseResponseData.DiscountResponseError?)
    }

    override fun getTimeout(): Int {
        return 300000
    }

    override fun onStatusSuccess() {
        listener?.onSuccess(responseHandler.response)
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        listener?.onFail(error)
    }

    fun setParams(params: RtmParams) {
        super.setParams()
        setBody(params)

    }


    override fun getMethod(): String {
        return "POST"
    }
}
