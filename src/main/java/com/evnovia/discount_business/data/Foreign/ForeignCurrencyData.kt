/*
 * Extends BaseResponseData with one ForeignCurrencyInquiry and adds no behavior of its own.
 */
package com.evnovia.discount_business.data.Foreign

import com.evnovia.discount_business.data.BaseResponseData

data class ForeignCurrencyData(
    val ForeignCurrencyInquiry: ForeignCurrencyInquiry
) : BaseResponseData()
