/*
 * POSTs to viewDeclarationDetails to fetch one declaration's details. The result, or the error, is
 * posted into the caller's LiveData wrapped in ResponseHolder. Unlike the sibling requests,
 * setParams builds the body itself from the envelope number and the customer ID. The base
 * setParams runs first, and only then is the body set.
 */
package com.evnovia.discount_business.network.requests.businessCaseDeclaration

import androidx.lifecycle.MutableLiveData
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.declarations.DeclarationDetailsData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import app.deposit2.EnvelopeAccount
import app.livedata.ResponseHolder

class BusinessCaseViewDeclarationDetailsRequest(private val data: MutableLiveData<ResponseHolder<DeclarationDetailsData>>) : DiscountGsonRequest<DeclarationDetailsData>("", DeclarationDetailsData::class.java) {

    init {
        requestName = REQUEST_NAME
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        data.postValue(ResponseHolder(error))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.response))
    }

    fun setParams(envelopeNum: String) {
        super.setParams()
        // The customer ID is read from the application's cache manager when setParams runs. The
        // body therefore carries whichever ID the cache holds at that moment, not one fixed at
        // construction.
        val customerNumber = DiscountApplication.cacheManager.getCustomerId()
        val params = EnvelopeAccount(envelopeNum, customerNumber)
        setBody(params)
    }

    override fun getMethod(): String? {
        return "POST"
    }

    companion object {
        private const val REQUEST_NAME = "businessCase/customer/viewDeclarationDetails"
    }
}
