/*
 * Fetches UserInWFCompanyData with a GET to signatureManagement/isUserInWFCompany. setParams
 * extends that path with four fields taken from the params. The parsed data, or the error, is
 * wrapped in a ResponseHolder and posted to the LiveData given at construction.
 */
package com.evnovia.discount_business.network.requests.personal_profile

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import account.settings.UserInWFCompanyData
import account.settings.UserInWFCompanyParams
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class UserInWFCompanyRequest(data: MutableLiveData<ResponseHolder<UserInWFCompanyData>>) : DiscountGsonRequest<UserInWFCompanyData>("", UserInWFCompanyData::class.java) {

    override fun getMethod(): String {
        return "GET"
    }
    private var data: MutableLiveData<ResponseHolder<UserInWFCompanyData>>

    init {
        requestName = "signatureManagement/isUserInWFCompany"
        this.data = data
    }

    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    /**
     * Segments go in the fixed order account number, amount, currency code, request type. For
     * example, 100, 50, 1 and T give signatureManagement/isUserInWFCompany/100/50/1/T, and a
     * second call would append four more segments.
     */
    fun setParams(params: UserInWFCompanyParams) {
        super.setParams()
        requestName += "/" + params.accountNumber
        requestName += "/" + params.amount
        requestName += "/" + params.currencyCode
        requestName += "/" + params.requestType
    }
}
