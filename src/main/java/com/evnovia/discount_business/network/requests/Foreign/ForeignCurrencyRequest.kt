/*
 * Fetches the currencies available for foreign transfers with a GET. It posts the parsed
 * ForeignCurrencyData or the error, wrapped in a ResponseHolder, to the LiveData passed in.
 */
package com.evnovia.discount_business.network.requests.Foreign

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignCurrencyData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ForeignCurrencyRequest(private var data: MutableLiveData<ResponseHolder<ForeignCurrencyData>>) : DiscountGsonRequest<ForeignCurrencyData>("", ForeignCurrencyData::class.java) {

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        data.value = ResponseHolder<ForeignCurrencyData>(error)
    }

    override fun onStatusSuccess() {
        data.value = ResponseHolder(responseHandler.response)
    }

    override fun getMethod(): String {
        return "GET"
    }
    
    init {
        this.requestName = "foreignTransfers/foreignCurrencyInquiry"

    }
    fun setParams(nothing:String?){
        // Nothing beyond the base setup is added, so the request goes to
        // foreignTransfers/foreignCurrencyInquiry as set in init.
        super.setParams()
    }
}
