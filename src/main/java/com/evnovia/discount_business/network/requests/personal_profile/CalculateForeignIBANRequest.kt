/*
 * Requests foreign IBAN data with a GET to calculateIBAN/allLinkedForeignAccounts followed by one
 * segment added by setParams. The parsed ForeignIbanData, or the error, is wrapped in a
 * ResponseHolder and posted to the LiveData from the constructor.
 */
package com.evnovia.discount_business.network.requests.personal_profile

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import account.settings.ForeignIbanData
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class CalculateForeignIBANRequest(data: MutableLiveData<ResponseHolder<ForeignIbanData>>) : DiscountGsonRequest<ForeignIbanData>("", ForeignIbanData::class.java) {

    override fun getMethod(): String {
        return "GET"
    }
    private var data: MutableLiveData<ResponseHolder<ForeignIbanData>>

    init {
        requestName = "calculateIBAN/allLinkedForeignAccounts"


        this.data = data
    }

    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    /**
     * Appends to the name rather than replacing it, so a second call adds a second segment. A null
     * value becomes the text null, giving calculateIBAN/allLinkedForeignAccounts/null.
     */
    fun setParams(value: String?) {
        super.setParams()
        requestName += "/$value"
    }
}
