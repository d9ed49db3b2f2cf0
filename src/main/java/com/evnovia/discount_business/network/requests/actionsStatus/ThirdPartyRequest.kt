/*
 * Sends a PUT that updates the status of a pending third-party request, rejecting it by default.
 * The outcome goes to the listener given at construction. setParams runs the base setParams and
 * then sets the body to a Params object holding the account number, request ID and status. The
 * endpoint name and the default status come from top-level constants in this package.
 */
package com.evnovia.discount_business.network.requests.actionsStatus

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.actionsStatus.ActionsStatusResponse
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

/**
 * This api will be used to reject pending request on bs
 */
class ThirdPartyRequest(private val thirdPartyListener: ThirdPartyRequestListener) : DiscountGsonRequest<ActionsStatusResponse>("", ActionsStatusResponse::class.java) {

    init {
        requestName = REQUEST_NAME
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        thirdPartyListener.onThirdPartyRequestFailed(error)
    }

    override fun onStatusSuccess() {
        thirdPartyListener.onThirdPartyRequestReceived(responseHandler.response)
    }

    override fun getMethod() = "PUT"

    /**
     * Status defaults to REJECTED, so a call with only the account and request ID rejects the
     * request.
     */
    fun setParams(accountNum: String, requestId: String, status: String = REJECTED) {
        super.setParams()
        val params = Params(accountNum, requestId, status)
        setBody(params)
    }

    interface ThirdPartyRequestListener {
        fun onThirdPartyRequestReceived(data: ActionsStatusResponse?)
        fun onThirdPartyRequestFailed(error: BaseResponseData.DiscountResponseError?)
    }

    inner class Params(val AccountNumber: String, val RequestID: String, val Status: String = REJECTED)
}
