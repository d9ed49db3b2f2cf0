/*
 * Checks a foreign code for a given mode and country with a GET. It posts the parsed
 * ForeignCodeData or the error to the LiveData passed in. All three inputs go in as path
 * parameters.
 */
package com.evnovia.discount_business.network.requests.Foreign

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignCodeData
import com.evnovia.discount_business.data.Foreign.ForeignCodeInquiryParams
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class ForeignCodeInquiryRequest(private var data: MutableLiveData<ResponseHolder<ForeignCodeData>>) : DiscountGsonRequest<ForeignCodeData>("", ForeignCodeData::class.java) {

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        data.value = ResponseHolder<ForeignCodeData>(error)
    }

    override fun onStatusSuccess() {
        data.value = ResponseHolder(responseHandler.response)
    }

    override fun getMethod(): String {
        return "GET"
    }
    
    init {
        this.requestName = "foreignTransfers/foreignCodeInquiry"
    }

    fun setParams (params: ForeignCodeInquiryParams){
        super.setParams()
        pathParams.add(params.mode)
        // Only the code is URL-encoded, using UTF-8 form encoding, so a code such as AB 12/3 goes
        // in as AB+12%2F3. The mode and countryCode are added as given.
        pathParams.add(URLEncoder.encode(params.code,StandardCharsets.UTF_8.toString()))
        pathParams.add(params.countryCode)

    }
}
