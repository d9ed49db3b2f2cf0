/*
 * Issues a GET to calculateIBAN plus one path segment set by setParams. The parsed IbanData, or
 * the failure, is wrapped in a ResponseHolder and posted to the LiveData given at construction.
 */
package com.evnovia.discount_business.network.requests.personal_profile

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import account.settings.IbanData
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class CalculateIBANRequest(data: MutableLiveData<ResponseHolder<IbanData>>) : DiscountGsonRequest<IbanData>("", IbanData::class.java) {

    override fun getMethod(): String {
        return "GET"
    }
    private var data: MutableLiveData<ResponseHolder<IbanData>>

    init {
        requestName = "calculateIBAN"


        this.data = data
    }

    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    /**
     * For value 12 the path becomes calculateIBAN/12, and a null value yields calculateIBAN/null.
     * Each further call appends another segment.
     */
    fun setParams(value: String?) {
        super.setParams()
        requestName += "/$value"
    }
}
