/*
 * Requests the commission for a foreign-trade receipt, sending CommissionParams as the request
 * body. No getMethod override is declared, so the HTTP method comes from the base class. The
 * computed commission data or the error is posted to the owner's LiveData.
 */
package com.evnovia.discount_business.network.requests.foreign_trade_receipts

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.foreign_trade_receipts.CommissionParams
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoReceiptCommissionData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

private const val REQUEST_NAME = "valreRo/order/receiptCommission"

class ValreRoReceiptCommissionRequest(
    private val liveData: MutableLiveData<ResponseHolder<ValreRoReceiptCommissionData>>) :
        DiscountGsonRequest<ValreRoReceiptCommissionData>("", ValreRoReceiptCommissionData::class.java) {

    init {
        requestName = REQUEST_NAME
    }

    /**
     * Base setup first, then the params object becomes the body.
     */
    fun setParams(params: CommissionParams) {
        super.setParams()
        setBody(params)
    }

    override fun onStatusFailed(e: DiscountResponseError?) {
        liveData.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        liveData.postValue(ResponseHolder(responseHandler.response))
    }
}
