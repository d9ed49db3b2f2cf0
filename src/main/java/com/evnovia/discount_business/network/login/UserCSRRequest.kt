/*
 * Fetches UserCsrResponse by GET and hands either the parsed reply or the error to a Listener. The
 * path prefix userCSR/get/ is set in init, and setParams appends the account, so the path is
 * complete only after setParams.
 */
package com.evnovia.discount_business.network.login

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.chatWithBanker.UserCsrResponse
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class UserCSRRequest(private var listener: UserCSRRequest.Listener) : DiscountGsonRequest<UserCsrResponse>("", UserCsrResponse::class.java) {
    override fun onStatusFailed(discountResponseError: BaseResponseData.DiscountResponseError?) {
        listener.onFail(discountResponseError)
    }

    override fun onStatusSuccess() {
        listener.onSuccess(responseHandler.response)
    }

    override fun getMethod(): String {
        return "GET"
    }


    init {
        requestName = "userCSR/get/"
    }

    fun setParams(acc: String) {
        super.setParams()
        // This appends on every call. For example, acc 123 gives userCSR/get/123, and a second
        // call then gives userCSR/get/123123.
        requestName += acc
    }

    interface Listener {
        fun onSuccess(response: UserCsrResponse)
        fun onFail(error: BaseResponseData.DiscountResponseError?)
    }
}
