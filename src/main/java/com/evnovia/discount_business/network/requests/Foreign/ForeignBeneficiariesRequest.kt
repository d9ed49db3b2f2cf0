/*
 * Looks up foreign beneficiaries for an account with a GET and posts the parsed
 * ForeignBeneficiariesData or the error to the LiveData passed in. setParams fills the path
 * parameters and the TransferType query parameter rather than a body.
 */
package com.evnovia.discount_business.network.requests.Foreign

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiariesData
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiariesParams
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ForeignBeneficiariesRequest(private var data: MutableLiveData<ResponseHolder<ForeignBeneficiariesData>>) : DiscountGsonRequest<ForeignBeneficiariesData>("", ForeignBeneficiariesData::class.java) {

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        data.value = ResponseHolder<ForeignBeneficiariesData>(error)
    }

    override fun onStatusSuccess() {
        data.value = ResponseHolder(responseHandler.response)
    }

    override fun getMethod(): String {
        return "GET"

    }

    init{
        this.requestName = "foreignTransfers/foreignBeneficiaries"
    }
    fun setParams(params:ForeignBeneficiariesParams){
        super.setParams()
        // The account number is added before the mode, so the two path parameters keep that order;
        // swapping these lines swaps them.
        pathParams.add(params.accountNumber)
        pathParams.add(params.mode)
        addQueryStringParam("TransferType",params.transferType)


    }
}
