/*
 * Fetches the list of countries for foreign transfers with a GET that carries no path parameters,
 * query parameters or body. It posts the parsed ForeignCountriesData or the error to the LiveData
 * passed in.
 */
package com.evnovia.discount_business.network.requests.Foreign

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignCountriesData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ForeignCountriesRequest(private var data: MutableLiveData<ResponseHolder<ForeignCountriesData>>) : DiscountGsonRequest<ForeignCountriesData>("", ForeignCountriesData::class.java) {

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        data.value = ResponseHolder<ForeignCountriesData>(error)
    }

    override fun onStatusSuccess() {
        data.value = ResponseHolder(responseHandler.response)
    }

    override fun getMethod(): String {
        return "GET"
    }

    init {
        this.requestName = "foreignTransfers/foreignCountriesInquiry"

    }

    fun setParams(nothing:String) {
        // Only the base setup runs here; the endpoint path stays the one set in init.
        super.setParams()

    }
}
