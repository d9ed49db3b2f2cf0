/*
 * Sends a POST to securityServices/createAnonymizedID with an AnonymizedIDParam as the body and
 * reports the outcome to one listener. Once the request is built with a listener, setParams
 * attaches the body, and the two status overrides forward either the parsed
 * AnonymizedIdCreationData or the error.
 */
package com.evnovia.discount_business.network.requests.session

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.session.AnonymizedIdCreationData
import com.evnovia.discount_business.data.session.AnonymizedIDParam
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class AnonymizedIDRequest(var listener: AnonymizedIDRequestListener) :
    DiscountGsonRequest<AnonymizedIdCreationData>("", AnonymizedIdCreationData::class.java) {

    init {
        requestName = "securityServices/createAnonymizedID"
    }

    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError) {
        listener.onAnonymizedIDRequestFailed(e)
    }

    override fun onStatusSuccess() {
        // Passes the AnonymizedIdCreationData parsed by the response handler to the listener.
        listener.onAnonymizedIDRequestReceived(responseHandler.getResponse())
    }

    fun setParams(param: AnonymizedIDParam){
        super.setParams()
        setBody(param)
    }

    override fun getMethod(): String = "POST"

    interface AnonymizedIDRequestListener {
        fun onAnonymizedIDRequestFailed(error: BaseResponseData.DiscountResponseError)
        fun onAnonymizedIDRequestReceived(response: AnonymizedIdCreationData)
    }

}
