/*
 * Response body that pairs the inherited BaseResponseData with one ForeignCountriesInquiry
 * payload.
 */
package com.evnovia.discount_business.data.Foreign

import com.evnovia.discount_business.data.BaseResponseData

data class ForeignCountriesData(
    val ForeignCountriesInquiry: ForeignCountriesInquiry
) : BaseResponseData()
