/*
 * Fetches the foreign account permissions of one customer with a GET. It posts the parsed
 * ForeignAccountPermissionsData or the error, wrapped in a ResponseHolder, to the LiveData passed
 * in.
 */
package com.evnovia.discount_business.network.requests.Foreign

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignAccountPermissionsData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class ForeignAccountPermissionsRequest(private var data: MutableLiveData<ResponseHolder<ForeignAccountPermissionsData>>) : DiscountGsonRequest<ForeignAccountPermissionsData>("", ForeignAccountPermissionsData::class.java) {

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        data.value = ResponseHolder<ForeignAccountPermissionsData>(error)
    }

    override fun onStatusSuccess() {
        data.value = ResponseHolder(responseHandler.response)
    }

    override fun getMethod(): String {
        return "GET"

    }
    
    init {
        this.requestName = "foreign/bsCreateForeignAccountPermissions"

    }
    fun setParams(customerNo:String?){
        super.setParams()
        // The path becomes foreign/bsCreateForeignAccountPermissions/<customerNo>. A second call
        // adds a second segment, and a null number is written as the text null.
        this.requestName+="/$customerNo"
    }
}
