/*
 * Posts an AccountsRequest to userNickNames/updateAccounts and publishes the outcome to the
 * LiveData held as a constructor property. On success the parsed response is cast to
 * UpdateAccountsData before it is wrapped in a ResponseHolder. On failure the error, which may be
 * null, is wrapped and posted the same way.
 */
package com.evnovia.discount_business.network.requests.personal_profile

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import account.settings.AccountsRequest
import account.settings.UpdateAccountsData
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class UpdateAccountsRequest(private var liveData: MutableLiveData<ResponseHolder<UpdateAccountsData>>) : DiscountGsonRequest<UpdateAccountsData>("", UpdateAccountsData::class.java){

    override fun getMethod(): String {
        return "POST"
    }

    private val REQUEST_NAME = "userNickNames/updateAccounts"

    init {
        requestName = REQUEST_NAME
    }
    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError?) {
        liveData.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        liveData.postValue(ResponseHolder(responseHandler.getResponse() as UpdateAccountsData))
    }

    /**
     * A null request skips setBody, so this class sets no body for the POST, though the parent's
     * setParams still runs first.
     */
    fun setParams(request: AccountsRequest?) {
        super.setParams()
            if (request != null) {
                setBody(request)
            }
     }
}
