/*
 * Sends a POST to cellularToken/sme/delete with the given parameters as its body. The parsed
 * CellularTokenData, or the error, is wrapped in a ResponseHolder and posted to the LiveData
 * passed to the constructor. The request name never changes, because the parameters travel only in
 * the body.
 */
package com.evnovia.discount_business.network.requests.personal_profile

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import account.settings.CellularTokenData
import account.settings.DeleteFromCellularTokenParams
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class DeleteFromCellularTokenRequest(data: MutableLiveData<ResponseHolder<CellularTokenData>>) : DiscountGsonRequest<CellularTokenData>("", CellularTokenData::class.java) {

    override fun getMethod(): String {
        return "POST"
    }
    private var data: MutableLiveData<ResponseHolder<CellularTokenData>>

    init {
        requestName = "cellularToken/sme/delete"


        this.data = data
    }

    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    /**
     * Call this before sending; it is the only place in this class that sets a body for the POST.
     * The parent's setParams runs first, then setBody.
     */
    fun setParams(params: DeleteFromCellularTokenParams) {
        super.setParams()
        setBody(params)
    }
}
