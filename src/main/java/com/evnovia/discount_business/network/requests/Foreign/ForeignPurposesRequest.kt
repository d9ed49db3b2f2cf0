/*
 * Queries transfer purposes and posts the parsed ForeignPurposesData or the error, wrapped in a
 * ResponseHolder, to the LiveData passed in. getMethod reports GET, and setParams hands the
 * ForeignPurposesParams to setBody rather than adding path or query parameters.
 */
package com.evnovia.discount_business.network.requests.Foreign

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignPurposesData
import com.evnovia.discount_business.data.Foreign.ForeignPurposesParams
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ForeignPurposesRequest(private var data: MutableLiveData<ResponseHolder<ForeignPurposesData>>) : DiscountGsonRequest<ForeignPurposesData>("", ForeignPurposesData::class.java) {

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        data.value = ResponseHolder<ForeignPurposesData>(error)
    }

    override fun onStatusSuccess() {
        data.value = ResponseHolder(responseHandler.response)
    }

    override fun getMethod(): String {
        return "GET"
    }
    
    init {
        // The endpoint path is fixed; setParams does not extend it.
        this.requestName = "foreignTransfers/purposeInquiry"

    }
    fun setParams(params:ForeignPurposesParams){
        super.setParams()
        setBody(params)
    }
    
}
