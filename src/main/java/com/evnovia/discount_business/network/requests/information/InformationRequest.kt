/*
 * Fetches one module's information with a GET request and hands the result to a LiveData, a
 * listener, or both, depending on the constructor used. The caller calls setParams with the module
 * before the request is sent, and that call sets the request name through
 * InfoTextHelper.buildModuleUrl. On success or failure, the LiveData gets the outcome through
 * postValue first, and the listener is called after it. With the no-argument constructor both are
 * null, so the result reaches neither.
 */
package com.evnovia.discount_business.network.requests.information

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import com.evnovia.discount_business.utils.InfoTextHelper
import app.content.DropalData

class InformationRequest() : DiscountGsonRequest<DropalData>("", DropalData::class.java) {

    /**
     * Stays null unless one of the secondary constructors sets it, so every use goes through a
     * safe call.
     */
    private var data: MutableLiveData<ResponseHolder<DropalData>>? = null
    private var listener: InformationRequestListener? = null
    private var module: String? = null

    override fun getMethod(): String {
        return "GET"
    }

    override fun onStatusSuccess() {
        // getResponse is called once for the LiveData and once again for the listener.
        data?.postValue(ResponseHolder(responseHandler.getResponse()))
        listener?.onSuccess(responseHandler.getResponse())
    }

    override fun setUrl(url: String?) {
        try {
            // The url argument is ignored here; the address is the network manager's base server
            // URL joined with complexUrl.
            super.setUrl(DiscountApplication.networkManager.baseServerUrl + complexUrl)
        } catch (ignored: Exception) {
        }

    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data?.postValue(ResponseHolder(error))
        listener?.onFail(error)
    }

    fun setParams(module: String) {
        super.setParams()
        this.module = module
        requestName = InfoTextHelper.buildModuleUrl(module)
    }

    constructor(mutableLiveData: MutableLiveData<ResponseHolder<DropalData>>) : this() {
        this.data = mutableLiveData
    }

    constructor(mutableLiveData: MutableLiveData<ResponseHolder<DropalData>>, listener: InformationRequestListener) : this() {
        this.data = mutableLiveData
        this.listener = listener
    }

    interface InformationRequestListener {
        fun onSuccess(response: DropalData)
        fun onFail(error: BaseResponseData.DiscountResponseError)
    }

}
