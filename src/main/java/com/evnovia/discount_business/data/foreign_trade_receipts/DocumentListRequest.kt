/*
 * Fetches the document list for a bank reference with a GET request and posts the outcome to the
 * given LiveData. The caller fills the query through setParams before sending. Both failure and
 * success arrive as a ResponseHolder, carrying either the error or the parsed DocumentListData.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class DocumentListRequest(private val liveData: MutableLiveData<ResponseHolder<DocumentListData>>)
    : DiscountGsonRequest<DocumentListData>("", DocumentListData::class.java) {

    private val REQUEST_NAME = "valreRo/order/documentList"

    init {
        // Replaces the empty name passed to the superclass constructor with the endpoint path.
        requestName = REQUEST_NAME
    }

    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError?) {
        // postValue can be called from any thread, and it hands the value to the main thread.
        liveData.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        liveData.postValue(ResponseHolder(responseHandler.response))
    }

    override fun getMethod(): String = "GET"

    /**
     * When no account is given, accountNumber falls back to the cached account. The base
     * parameters are set before the two query values are added.
     */
    fun setParams(bankRefNo: String?, accountNumber: String? = DiscountApplication.cacheManager.getAccountNumber()){
        super.setParams()
        addQueryStringParam("AccountNumber", accountNumber)
        addQueryStringParam("BankRefNo",bankRefNo)
    }
}
