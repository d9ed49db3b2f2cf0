/*
 * POSTs a DepositStatementRequest body to the viewQuadeDex endpoint. The resulting
 * QuadeDexResponse, or the error, is posted into the caller's LiveData wrapped in ResponseHolder.
 * setParams runs the base setParams and then sets the body, passing params to setBody unchanged
 * even when it is null. postValue lets the result be delivered from a background thread while
 * observers are notified on the main thread.
 */
package com.evnovia.discount_business.network.requests.businessCaseDeclaration

import androidx.lifecycle.MutableLiveData
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import deposit.DepositStatementRequest
import app.deposit2.QuadeDexResponse
import app.livedata.ResponseHolder

class BusinessCaseCustomerViewQuadeDexRequest(private val data: MutableLiveData<ResponseHolder<QuadeDexResponse>>) : DiscountGsonRequest<QuadeDexResponse>("", QuadeDexResponse::class.java) {

    init {
        requestName = REQUEST_NAME
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.response))
    }

    fun setParams(params: DepositStatementRequest?) {
        super.setParams()
        setBody(params)
    }

    override fun getMethod(): String? {
        return "POST"
    }

    companion object {
        private const val REQUEST_NAME = "businessCase/customer/viewQuadeDex"
    }
}
