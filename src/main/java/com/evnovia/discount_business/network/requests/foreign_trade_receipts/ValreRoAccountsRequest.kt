/*
 * Requests the customer's foreign-trade accounts, passing one value to setParams as a path
 * parameter. No getMethod override is declared, so the HTTP method is the one the base class
 * returns. Each result or error is posted to the supplied LiveData as a single ResponseHolder.
 */
package com.evnovia.discount_business.network.requests.foreign_trade_receipts

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoAccountsData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

/**
 * This constant is private to the file, so other files that declare a REQUEST_NAME do not clash
 * with it.
 */
private const val REQUEST_NAME = "valreRo/accounts/valreRoAccounts"

class ValreRoAccountsRequest(
    private val liveData: MutableLiveData<ResponseHolder<ValreRoAccountsData>>
) : DiscountGsonRequest<ValreRoAccountsData>("", ValreRoAccountsData::class.java) {

    init {
        requestName = REQUEST_NAME
    }

    /**
     * A null value is appended to pathParams just like any other value.
     */
    fun setParams(value: String?) {
        super.setParams()
        pathParams.add(value)
    }

    override fun onStatusFailed(e: DiscountResponseError?) {
        liveData.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        liveData.postValue(ResponseHolder(responseHandler.response))
    }
}
