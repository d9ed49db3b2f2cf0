/*
 * Sends a GET for one account's contact info and publishes the outcome into the LiveData passed in
 * by the caller. Before sending, setParams adds the account number as a path parameter, turns each
 * non-empty filter into a query-string entry, and then runs the base setParams. On success the
 * handler's parsed response is posted. On failure the error is posted. Both are wrapped in
 * ResponseHolder and use postValue, so observers are notified on the main thread even when the
 * result arrives on another thread.
 */
package com.evnovia.discount_business.network.requests.about

import androidx.lifecycle.MutableLiveData
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.about.GetContactInfoData
import com.evnovia.discount_business.data.about.GetContactInfoParams
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import app.livedata.ResponseHolder

class GetContactInfoRequest(private var data: MutableLiveData<ResponseHolder<GetContactInfoData>>) :
    DiscountGsonRequest<GetContactInfoData>("", GetContactInfoData::class.java) {

    init {
        requestName = "contactInfo/getContactInfo"
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError?) {
        data.postValue(ResponseHolder(error))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.getResponse()))
    }

    fun setParams(accountNumber: String, params: GetContactInfoParams?) {
        pathParams.add(accountNumber)
        params?.run {
            // Null or empty filters are skipped. For example, if only PhoneTypeFilter holds a
            // value, the query string gets exactly one entry.
            communicationModeFlag.takeUnless { it.isNullOrEmpty() }?.apply { addQueryStringParam("CommunicationModeFlag", communicationModeFlag) }
            phoneTypeFilter.takeUnless { it.isNullOrEmpty() }?.apply { addQueryStringParam("PhoneTypeFilter", phoneTypeFilter) }
            inUseFilter.takeUnless { it.isNullOrEmpty() }?.apply { addQueryStringParam("InUseFilter", inUseFilter) }
            customerInitiatorFlag.takeUnless { it.isNullOrEmpty() }?.apply { addQueryStringParam("CustomerInitiatorFlag", customerInitiatorFlag) }
            includeInternationalCell.takeUnless { it.isNullOrEmpty() }?.apply { addQueryStringParam("IncludeInternationalCell", includeInternationalCell) }
        }
        super.setParams()
    }

    override fun getMethod(): String {
        return "GET"
    }
}
