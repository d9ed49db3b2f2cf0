/*
 * Sends a POST to signatureManagement/setReceiveSMSForWF with SetReceiveSMSForWFParams as the
 * body. The parsed SetRecieveSMSData, or the failure error, is wrapped in a ResponseHolder and
 * posted to the LiveData given at construction. Nothing is appended to the request name.
 */
package com.evnovia.discount_business.network.requests.personal_profile

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import account.settings.SetRecieveSMSData
import account.settings.SetReceiveSMSForWFParams
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class SetReceiveSMSForWFRequest(data: MutableLiveData<ResponseHolder<SetRecieveSMSData>>) : DiscountGsonRequest<SetRecieveSMSData>("", SetRecieveSMSData::class.java) {

    override fun getMethod(): String {
        return "POST"
    }
    private var data: MutableLiveData<ResponseHolder<SetRecieveSMSData>>

    init {
        requestName = "signatureManagement/setReceiveSMSForWF"
        this.data = data
    }

    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    /**
     * The params are carried in the body, not the path, so the request name stays unchanged
     * however often this is called.
     */
    fun setParams(params: SetReceiveSMSForWFParams) {
        super.setParams()
        setBody(params)
    }
}
