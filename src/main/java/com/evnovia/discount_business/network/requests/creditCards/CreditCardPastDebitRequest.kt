/*
 * Fetches past debit transactions for a date range and reports to a Listener instead of a
 * LiveData. A failed status is not taken on its own: onStatusFailed first checks whether a typed
 * CreditCardPastDebitData arrived anyway. If it did, the request routes to onStatusSuccess, so
 * each failed status ends in exactly one listener call.
 */
package com.evnovia.discount_business.network.requests.creditCards

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.creditCards.CreditCardPastDebitData
import com.evnovia.discount_business.network.base.respone.NGSHttpResponse
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class CreditCardPastDebitRequest(private val listener: Listener) :
    DiscountGsonRequest<CreditCardPastDebitData>("", CreditCardPastDebitData::class.java) {
    companion object {
        const val QUERY_FOR_ALL = "A"
        const val QUERY_FOR_CARD = "C"
        private const val REQUEST_NAME = "creditCards/cardPastDebitTransactions"
        private const val CARD_NUMBER_PARAM = "CardNumber"
    }

    init {
        requestName = REQUEST_NAME

    }

    /**
     * Returns true only when a handler exists and its response is a CreditCardPastDebitData.
     * onStatusFailed uses it to keep payloads that came with a failed status.
     */
    override fun isValidResponse(): Boolean {
        val responseHandler: NGSHttpResponse<CreditCardPastDebitData> = this.responseHandler ?: return false
        // A missing response fails this cast
        responseHandler.response as? CreditCardPastDebitData ?: return false
        return true
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
            // Passing this check is what lets the later cast in onStatusSuccess succeed.
            if (isValidResponse()){
                onStatusSuccess()
            } else {
                listener.onFail(error)
            }
    }

    override fun onStatusSuccess() {
        listener.onSuccess(responseHandler.response as CreditCardPastDebitData)
    }

    fun setParams(
        authenticationHashCode: String?,
        fromDate: String?,
        cardNumber: String?,
        toDate: String?
    ) {
        super.setParams()
        pathParams.add(authenticationHashCode)
        pathParams.add(toDate)
        pathParams.add(fromDate)
        // The card number is optional, and a null value leaves out the CardNumber query parameter
        // entirely.
        cardNumber?.let {
            addQueryStringParam(CARD_NUMBER_PARAM, cardNumber)
        }
    }

    interface Listener {
        fun onFail(error: BaseResponseData.DiscountResponseError)

        fun onSuccess(data: CreditCardPastDebitData)
    }
}
