/*
 * Checks an operation permission for one account by sending a GET to
 * permissions/checkOperation/<account>. The result, a ResponseHolder wrapping either the
 * StrongDeviceData or the error, goes into the caller's MutableLiveData via postValue, which
 * reaches observers on the main thread.
 */
package com.evnovia.discount_business.network.requests.transfers

import androidx.lifecycle.MutableLiveData

import app.livedata.ResponseHolder

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.transfers.StrongDeviceData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class StrongDeviceRequest(private val data: MutableLiveData<ResponseHolder<StrongDeviceData>>):DiscountGsonRequest<StrongDeviceData>("", StrongDeviceData::class.java) {
    init {
        requestName = "permissions/checkOperation"
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    /**
     * Appends the account number to the request path.
     */
    fun setParams(accountNumber: String) {
        super.setParams();
        // This appends on every call; for example, account "1234" yields
        // permissions/checkOperation/1234, and a second call would add one more segment.
        requestName += "/$accountNumber"
    }

    override fun getMethod(): String = "GET"
}
