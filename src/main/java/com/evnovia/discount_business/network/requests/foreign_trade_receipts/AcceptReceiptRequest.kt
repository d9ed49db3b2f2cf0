/*
 * Accepts a foreign-trade receipt by POSTing the ReceiptDetail given to setParams as the body. The
 * resulting ServiceStatusData, or the error, is posted to the LiveData passed in by the owner.
 * Here the endpoint name is a per-instance property that init copies into requestName.
 */
package com.evnovia.discount_business.network.requests.foreign_trade_receipts

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.foreign_trade_receipts.ServiceStatusData
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptDetail
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class AcceptReceiptRequest(private val liveData: MutableLiveData<ResponseHolder<ServiceStatusData>>) :
    DiscountGsonRequest<ServiceStatusData>("", ServiceStatusData::class.java) {
    private val REQUEST_NAME = "valreRo/customer/order/acceptReceipt"

    init {
        requestName = REQUEST_NAME
    }
    /**
     * The base setup runs before the receipt detail is attached as the body.
     */
    fun setParams(params: ReceiptDetail) {
        super.setParams()
        setBody(params)
    }

    override fun getMethod(): String {
        return "POST"
    }

    override fun onStatusFailed(e: DiscountResponseError?) {
        liveData.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        liveData.postValue(ResponseHolder(responseHandler.response))
    }
}
