/*
 * Fetches GetSMSData for one account with a GET to signatureManagement/receiveSMSForWF. setParams
 * appends the account number as a path segment. The outcome, either data or error, is wrapped in a
 * ResponseHolder and posted to the LiveData given at construction.
 */
package com.evnovia.discount_business.network.requests.personal_profile

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import account.settings.GetSMSData
import account.settings.ReceiveSMSForWFParams
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ReceiveSMSForWFRequest(data: MutableLiveData<ResponseHolder<GetSMSData>>) : DiscountGsonRequest<GetSMSData>("", GetSMSData::class.java) {

    override fun getMethod(): String {
        return "GET"
    }
    private var data: MutableLiveData<ResponseHolder<GetSMSData>>

    init {
        requestName = "signatureManagement/receiveSMSForWF"
        this.data = data
    }

    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    /**
     * Every other field of the params is ignored. For account 77 the path becomes
     * signatureManagement/receiveSMSForWF/77, and calling this again would stack another segment.
     */
    fun setParams(params: ReceiveSMSForWFParams) {
        super.setParams()
        requestName += "/" + params.AccountNumber
    }
}
