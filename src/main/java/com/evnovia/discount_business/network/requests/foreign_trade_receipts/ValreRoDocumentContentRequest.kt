/*
 * Downloads the content of a foreign-trade document with a GET request. The document is identified
 * by three query parameters: AccountNumber, BankRefNo and DocCode. If no account number is given,
 * setParams takes it from the cache manager. The parsed DocumentContentResponse or the error is
 * posted to the owner's LiveData.
 */
package com.evnovia.discount_business.network.requests.foreign_trade_receipts

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.foreign_trade_receipts.DocumentContentResponse
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ValreRoDocumentContentRequest(private val liveData: MutableLiveData<ResponseHolder<DocumentContentResponse>>) :
        DiscountGsonRequest<DocumentContentResponse>("", DocumentContentResponse::class.java) {
    private val REQUEST_NAME = "valreRo/order/documentContent"

    init {
        requestName = REQUEST_NAME
    }

    /**
     * Kotlin evaluates the default accountNumber on each call. For example, setParams("A1", "R9")
     * reads the currently cached account number at that moment. orderNumber is not added as a
     * query parameter.
     */
    fun setParams(docCode: String?, bankRefNo:String?, orderNumber: String?= "0" , accountNumber: String? = DiscountApplication.cacheManager.getAccountNumber()) {
        super.setParams()
        addQueryStringParam("AccountNumber",accountNumber)
        addQueryStringParam("BankRefNo",bankRefNo)
        addQueryStringParam("DocCode",docCode)
    }

    override fun getMethod(): String {
        return "GET"
    }

    override fun onStatusFailed(e: DiscountResponseError?) {
        liveData.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        liveData.postValue(ResponseHolder(responseHandler.response))
    }
}
