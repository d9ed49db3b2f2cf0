/*
 * Fetches the SWIFT data for a foreign-trade receipt deal. It is identified by BankRefNo and
 * AccountNumber query parameters, and the account number defaults to the one held by the cache
 * manager. The request method is inherited from the base class. The parsed ValreRoReceiptSwiftData
 * or the error is posted to the supplied LiveData.
 */
package com.evnovia.discount_business.network.requests.foreign_trade_receipts

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoReceiptSwiftData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

private const val REQUEST_NAME = "valreRo/customer/order/deal/receiptSwift"

class ValreRoReceiptSwiftRequest(
    private val liveData: MutableLiveData<ResponseHolder<ValreRoReceiptSwiftData>>) :
        DiscountGsonRequest<ValreRoReceiptSwiftData>("", ValreRoReceiptSwiftData::class.java) {

    init {
        requestName = REQUEST_NAME
    }

    /**
     * The default account number is read from the cache each time the method is called without
     * one. Query parameters are added in the order BankRefNo, then AccountNumber.
     */
    fun setParams(bankRefNo:String?, accountNumber: String? = DiscountApplication.cacheManager.getAccountNumber()) {
        super.setParams()
        addQueryStringParam("BankRefNo",bankRefNo)
        addQueryStringParam("AccountNumber",accountNumber)
    }

    override fun onStatusFailed(e: DiscountResponseError?) { liveData.postValue(ResponseHolder(e)) }

    override fun onStatusSuccess() {
        liveData.postValue(ResponseHolder(responseHandler.response))
    }
}
