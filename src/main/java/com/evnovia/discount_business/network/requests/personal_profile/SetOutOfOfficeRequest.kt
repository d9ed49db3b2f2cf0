/*
 * Saves out-of-office settings with a POST to signatureManagement/setOutOfOffice, sending the
 * SetOutOfOfficeParams as the request body. The parsed SetOutOfOfficeResponse, or the error, is
 * wrapped in a ResponseHolder and posted to the LiveData supplied at construction.
 */
package com.evnovia.discount_business.network.requests.personal_profile

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import account.settings.SetOutOfOfficeParams
import account.settings.SetOutOfOfficeResponse
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class SetOutOfOfficeRequest(data: MutableLiveData<ResponseHolder<SetOutOfOfficeResponse>>) : DiscountGsonRequest<SetOutOfOfficeResponse>("", SetOutOfOfficeResponse::class.java) {

    override fun getMethod(): String {
        return "POST"
    }
    private var data: MutableLiveData<ResponseHolder<SetOutOfOfficeResponse>>

    init {
        requestName = "signatureManagement/setOutOfOffice"

        this.data = data
    }

    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    /**
     * The parameters go in the body rather than the path, so the request name keeps its fixed
     * value. The parent's setParams runs before the body is set.
     */
    fun setParams(params: SetOutOfOfficeParams) {
        super.setParams()
        setBody(params)
    }
}
