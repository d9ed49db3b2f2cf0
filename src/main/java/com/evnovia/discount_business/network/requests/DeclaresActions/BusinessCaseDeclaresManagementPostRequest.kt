/*
 * POSTs a bank account reference to businessCase/declaresManagement. It posts the parsed reply or
 * the error, each wrapped in a ResponseHolder, to the caller's LiveData. The body exists only once
 * setParams has supplied the account.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.DeclaresActions.BankAccountRef
import com.evnovia.discount_business.data.DeclaresActions.BusinessCaseDeclaresManagementPostData

import app.livedata.ResponseHolder

class BusinessCaseDeclaresManagementPostRequest(
        private val liveData: MutableLiveData<ResponseHolder<BusinessCaseDeclaresManagementPostData>>) : BusinessCaseDeclaresBaseRequest<BusinessCaseDeclaresManagementPostData>
(
        "", BusinessCaseDeclaresManagementPostData::class.java
) {
    private val REQUEST_NAME = "businessCase/declaresManagement"

    init {
        requestName = REQUEST_NAME
    }

    fun setParams(AccountNum: String, Bank: String, AccountBranch: String) {
        super.setParams()
        // BankAccountRef takes number, bank and branch in that order. All three are strings, so
        // swapped arguments still compile.
        setBody(BankAccountRef(AccountNum, Bank, AccountBranch))
    }


    override fun onStatusSuccess() {
        // postValue works from any thread, but only the last of quick successive posts reaches
        // observers.
        liveData.postValue(ResponseHolder(responseHandler.response))
    }

    override fun onStatusFailed(discountResponseError: BaseResponseData.DiscountResponseError?) {
        liveData.postValue(ResponseHolder(discountResponseError))
    }

    override fun getMethod(): String {
        return "POST"
    }
}
