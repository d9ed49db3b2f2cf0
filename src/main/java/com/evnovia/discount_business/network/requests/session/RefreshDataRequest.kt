/*
 * Sends a GET to general/refreshData but ignores the outcome: both status hooks are empty, so no
 * caller receives the parsed response or an error.
 */
package com.evnovia.discount_business.network.requests.session

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class RefreshDataRequest: DiscountGsonRequest<BaseResponseData>("",BaseResponseData::class.java) {
    init {
        requestName = "general/refreshData"
    }

    override fun onStatusSuccess() {
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
    }

    override fun getMethod(): String = "GET"
}
