/*
 * Reads GetOutOfOfficeData for one account with a GET to signatureManagement/getOutOfOffice.
 * setParams appends the account number to that path. The parsed data, or the error, is posted as a
 * ResponseHolder to the constructor's LiveData.
 */
package com.evnovia.discount_business.network.requests.personal_profile

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import account.settings.GetOutOfOfficeData
import account.settings.GetOutOfOfficeParams
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class GetOutOfOfficeRequest(data: MutableLiveData<ResponseHolder<GetOutOfOfficeData>>) : DiscountGsonRequest<GetOutOfOfficeData>("", GetOutOfOfficeData::class.java) {

    override fun getMethod(): String {
        return "GET"
    }
    private var data: MutableLiveData<ResponseHolder<GetOutOfOfficeData>>

    init {
        requestName = "signatureManagement/getOutOfOffice"


        this.data = data
    }

    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    /**
     * Only AccountNumber is read from the params. For account 123 the path becomes
     * signatureManagement/getOutOfOffice/123, and another call would add a second segment.
     */
    fun setParams(params: GetOutOfOfficeParams) {
        super.setParams()
        requestName += "/" + params.AccountNumber
    }
}
