/*
 * Calls the RTM endSession endpoint with the account details as the body. Both result callbacks
 * are empty, so the outcome is ignored. There is no getMethod override, so the base class decides
 * the HTTP method.
 */
package com.evnovia.discount_business.network.requests.banners

import app.account.AccountDetails
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class RTMEndSessionRequest : DiscountGsonRequest<BaseResponseData>("", BaseResponseData::class.java) {

    init {
        requestName = "RTM/endSession"
    }

    fun setParams(params: AccountDetails) {
        super.setParams()
        setBody(params)
    }

    override fun onStatusSuccess() {
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {

    }
}
