/*
 * Sends a POST to checks/createCheckRecognition with CreateCheckRecognitionParams and reports the
 * parsed CreateCheckRecognitionData or the error into an optional LiveData. It also overrides two
 * base-class hooks, the timeout value and whether a timeout shows a network error. These are the
 * only request in this document to change either.
 */
package com.evnovia.discount_business.network.requests.checkDeposit

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.checkDeposit.CreateCheckRecognitionData
import com.evnovia.discount_business.data.checkDeposit.CreateCheckRecognitionParams
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

val CREATE_CHECK_RECOGNITION_REQUEST = "checks/createCheckRecognition"

class CreateCheckRecognitionRequest() :
    DiscountGsonRequest<CreateCheckRecognitionData>("", CreateCheckRecognitionData::class.java) {

    /**
     * Null unless the secondary constructor supplied it; when it is null, results are discarded
     * silently.
     */
    private var data: MutableLiveData<ResponseHolder<CreateCheckRecognitionData>>? = null

    /**
     * requestName is set only here, so an instance built through the no-argument constructor has
     * no endpoint name from this class.
     */
    constructor(mutableLiveData: MutableLiveData<ResponseHolder<CreateCheckRecognitionData>>) : this() {
        data = mutableLiveData
        requestName = CREATE_CHECK_RECOGNITION_REQUEST
    }

    override fun onStatusFailed(discountError: BaseResponseData.DiscountResponseError?) {
        data?.postValue(ResponseHolder(discountError))
    }

    override fun onStatusSuccess() {
        data?.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    override fun getMethod(): String = "POST"

    /**
     * Gives the base class 5000 in place of its default timeout value.
     */
    override fun getTimeout(): Int = 5000

    /**
     * Returns false, so this request opts out of the base class's network error on timeout.
     */
    override fun isNeedToShowNetworkErrorAtTimeOut(): Boolean = false

    /**
     * Runs the base setParams before the body is attached.
     */
    fun setParams(createCheckRecognitionParams: CreateCheckRecognitionParams) {
        super.setParams()
        setBody(createCheckRecognitionParams)
    }
}
