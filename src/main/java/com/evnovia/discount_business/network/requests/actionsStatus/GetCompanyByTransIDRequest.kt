/*
 * Sends a GET that looks up a company by transaction ID and hands the result to the listener given
 * at construction. setParams runs the base setParams first and then appends transID as the path
 * parameter. On success the parsed response goes to onSuccess. On failure the error, which may be
 * null, goes to onFail.
 */
package com.evnovia.discount_business.network.requests.actionsStatus

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.actionsStatus.GetCompanyByTransIdResponse
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class GetCompanyByTransIDRequest(private var listener: GetCompanyByTransIDInterface) :
    DiscountGsonRequest<GetCompanyByTransIdResponse>("", GetCompanyByTransIdResponse::class.java) {

    init {
        requestName = "signatureManagement/getCompanyByTransID"
    }


    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        listener.onFail(error)

    }


    override fun onStatusSuccess() {
        listener.onSuccess(responseHandler.response)
    }


    override fun getMethod(): String? {
        return "GET"
    }

    fun setParams(transID: String) {
        super.setParams()
        pathParams.add(transID)
    }

    /**
     * Callback contract through which callers receive this request's outcome.
     */
    interface GetCompanyByTransIDInterface {
        fun onSuccess(response: GetCompanyByTransIdResponse)
        fun onFail(error: BaseResponseData.DiscountResponseError?)

    }

}
