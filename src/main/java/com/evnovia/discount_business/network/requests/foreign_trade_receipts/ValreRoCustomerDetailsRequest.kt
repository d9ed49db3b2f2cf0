/*
 * Retrieves foreign-trade customer details for one account. The account number is sent as the
 * AccountNumber query parameter, and the HTTP method is left to the base class. Outcomes reach the
 * caller only through the LiveData passed to the constructor.
 */
package com.evnovia.discount_business.network.requests.foreign_trade_receipts

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoCustomerDetailsData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

private const val REQUEST_NAME = "valreRo/customer/details"

class ValreRoCustomerDetailsRequest(
    private val liveData: MutableLiveData<ResponseHolder<ValreRoCustomerDetailsData>>
) : DiscountGsonRequest<ValreRoCustomerDetailsData>("", ValreRoCustomerDetailsData::class.java) {

    init {
        requestName = REQUEST_NAME
    }

    /**
     * The account number is passed straight through, even if it is null.
     */
    fun setParams(value: String?) {
        super.setParams()
        addQueryStringParam("AccountNumber",value)
    }

    override fun onStatusFailed(e: DiscountResponseError?) {
        liveData.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        liveData.postValue(ResponseHolder(responseHandler.response))
    }
}
