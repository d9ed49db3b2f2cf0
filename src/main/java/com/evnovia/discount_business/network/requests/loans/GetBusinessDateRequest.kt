/*
 * Fetches the business date with a GET to general/getBusinessDate and needs no parameters. The
 * parsed LoanBusinessDateData, or the failure error, is wrapped in a ResponseHolder and posted to
 * the LiveData given at construction.
 */
package com.evnovia.discount_business.network.requests.loans

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.loans.LoanBusinessDateData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class GetBusinessDateRequest(data: MutableLiveData<ResponseHolder<LoanBusinessDateData>>) : DiscountGsonRequest<LoanBusinessDateData>("", LoanBusinessDateData::class.java) {

    override fun getMethod(): String {
        return "GET"
    }
    private var data: MutableLiveData<ResponseHolder<LoanBusinessDateData>>

    init {
        requestName = "general/getBusinessDate"

        // Initialised here because the property has no initializer. postValue later hands the
        // holder to observers on the main thread.
        this.data = data
    }

    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }


    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }
}
