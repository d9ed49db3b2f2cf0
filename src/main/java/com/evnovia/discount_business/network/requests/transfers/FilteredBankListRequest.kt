/*
 * Fetches the filtered bank list by GET and stores the outcome in a MutableLiveData supplied by
 * the caller. The value is a ResponseHolder wrapping either the FilteredBankListData or the error,
 * and postValue delivers it to observers on the main thread.
 */
package com.evnovia.discount_business.network.requests.transfers

import androidx.lifecycle.MutableLiveData

import app.livedata.ResponseHolder

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.transfers.FilteredBankListData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class FilteredBankListRequest(private val data: MutableLiveData<ResponseHolder<FilteredBankListData>>):DiscountGsonRequest<FilteredBankListData>(
    "",
    FilteredBankListData::class.java){
    init {
        requestName = "transfers/filteredBankList"
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    /**
     * Appends the bank number to the request path.
     */
    fun setParams(bankNumber: String) {
        super.setParams();
        // Nothing resets requestName, so each call adds another segment; for example, calling with
        // "31" and then "32" gives transfers/filteredBankList/31/32.
        requestName += "/$bankNumber"
    }

    override fun getMethod(): String = "GET"

}
