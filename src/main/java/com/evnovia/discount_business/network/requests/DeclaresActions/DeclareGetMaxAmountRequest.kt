/*
 * Asks by GET for the maximum amount of one bank account. The account goes in path parameters
 * rather than a body, and the result or error is posted to the caller's LiveData in a
 * ResponseHolder.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.DeclaresActions.BankAccountInfo
import com.evnovia.discount_business.data.DeclaresActions.DeclareMaxAmountPostData

import app.livedata.ResponseHolder

class DeclareGetMaxAmountRequest(private val data: MutableLiveData<ResponseHolder<DeclareMaxAmountPostData>>) : BusinessCaseDeclaresBaseRequest<DeclareMaxAmountPostData>
(
        "", DeclareMaxAmountPostData::class.java
) {
    init {
        requestName = "businessCase/declareGetMaxAmmount"
    }

    fun setParams(params: BankAccountInfo) {
        super.setParams()
        // Values are appended in the order bank, branch, account number, so reordering these lines
        // changes the request.
        pathParams.add(params.Bank)
        pathParams.add(params.AccountBranch)
        pathParams.add(params.AccountNum)
    }

    override fun onStatusSuccess() {
        // The cast throws ClassCastException if the response is not DeclareMaxAmountPostData.
        data.postValue(ResponseHolder(responseHandler.response as DeclareMaxAmountPostData))
    }

    override fun onStatusFailed(discountResponseError: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(discountResponseError))
    }

    override fun getMethod(): String {
        return "GET"
    }
}
