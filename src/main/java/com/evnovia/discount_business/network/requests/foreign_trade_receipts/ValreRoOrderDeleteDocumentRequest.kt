/*
 * Deletes a document from a foreign-trade order with an HTTP DELETE. All identifiers are sent as
 * query parameters, and the account number falls back to the cached one. The
 * DeleteDocumentResponse or the error is posted to the supplied LiveData.
 */
package com.evnovia.discount_business.network.requests.foreign_trade_receipts

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.foreign_trade_receipts.DeleteDocumentResponse
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ValreRoOrderDeleteDocumentRequest(
    private val liveData: MutableLiveData<ResponseHolder<DeleteDocumentResponse>>) :
        DiscountGsonRequest<DeleteDocumentResponse>("", DeleteDocumentResponse::class.java) {
    private val REQUEST_NAME = "valreRo/order/deleteDocument"

    init {
        requestName = REQUEST_NAME
    }

    /**
     * The order number defaults to null and is sent as "0" in that case. For example,
     * setParams("A1", "R9") sends AccountNumber set to the cached account, OrderNumber=0,
     * DocCode=A1 and BankRefNo=R9.
     */
    fun setParams(docCode: String?, bankRefNo:String?, orderNumber: String?= null , accountNumber: String? = DiscountApplication.cacheManager.getAccountNumber()) {
        super.setParams()
        addQueryStringParam("AccountNumber",accountNumber)
        addQueryStringParam("OrderNumber",orderNumber ?: "0")
        addQueryStringParam("DocCode",docCode)
        addQueryStringParam("BankRefNo",bankRefNo)
    }

    override fun getMethod(): String {
        return "DELETE"
    }

    override fun onStatusFailed(e: DiscountResponseError?) { liveData.postValue(ResponseHolder(e)) }

    override fun onStatusSuccess() {
        liveData.postValue(ResponseHolder(responseHandler.response))
    }
}
