/*
 * Fetches activities registration info for one customer with a GET. It posts either the parsed
 * ActivitiesData or the error, each wrapped in a ResponseHolder, to the LiveData passed in.
 */
package com.evnovia.discount_business.network.requests.Foreign

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ActivitiesData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ActivitiesRegistrationRequest(private var data: MutableLiveData<ResponseHolder<ActivitiesData>>) : DiscountGsonRequest<ActivitiesData>("", ActivitiesData::class.java) {

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        data.value = ResponseHolder<ActivitiesData>(error)
    }

    override fun onStatusSuccess() {
        data.value = ResponseHolder(responseHandler.response)
    }

    override fun getMethod(): String {
        return "GET"
    }
    
    init {
        this.requestName = "digitalPackage/activitiesRegistrationInfo"

    }
    fun setParams(customerNo:String?) {
        super.setParams()
        // Each call adds one more segment: for customer 123 the path becomes
        // digitalPackage/activitiesRegistrationInfo/123. A null number is written as the text
        // null.
        this.requestName+="/$customerNo"

    }
}
