/*
 * Fetches current debit transactions and delivers the error or the typed data through a LiveData
 * owned by the caller. setParams adds two path values in the given order. It adds the card number
 * as a query parameter only when one is supplied.
 */
package com.evnovia.discount_business.network.requests.creditCards

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.creditCards.CreditCardCurrentDebitData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import app.livedata.ResponseHolder

class CreditCardCurrentDebitRequest(private val data: MutableLiveData<ResponseHolder<CreditCardCurrentDebitData>>) :
    DiscountGsonRequest<CreditCardCurrentDebitData>("", CreditCardCurrentDebitData::class.java) {
    init {
        requestName = "creditCards/cardCurrentDebitTransactions"
    }
    companion object {
        const val QUERY_FOR_ALL = "A"
        const val QUERY_FOR_CARD = "C"
    }
    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))

    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.response as CreditCardCurrentDebitData))
    }

    /**
     * Example: setParams(a, b, null) gives path values [a, b] and no card-number query. A non-null
     * card number is also added under the CardNumber key.
     */
    fun setParams(pathParam1: String?, pathParam2: String?, cardNumber: String?) {
        super.setParams()
        pathParams.add(pathParam1)
        pathParams.add(pathParam2)
        cardNumber?.let {
            addQueryStringParam(CARD_NUMBER_PARAM, cardNumber)
        }
    }


}
