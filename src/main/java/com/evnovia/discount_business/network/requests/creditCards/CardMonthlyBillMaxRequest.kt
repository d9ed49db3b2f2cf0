/*
 * Follows the same monthly-bill flow as its base class under a different endpoint name. That name
 * overrides the base's empty value because subclass init blocks run last.
 */
package com.evnovia.discount_business.network.requests.creditCards

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.creditCards.CardMonthlyBillData

import app.livedata.ResponseHolder

class CardMonthlyBillMaxRequest(data: MutableLiveData<ResponseHolder<CardMonthlyBillData>>) :
    CardMonthlyBillRequest(data) {

    init {
        requestName = "creditCards/getMaxInternalCreditCardSSOSiteLinks"
    }
}
