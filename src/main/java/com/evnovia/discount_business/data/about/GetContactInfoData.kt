/*
 * Response body carrying one nullable contact-info payload on top of whatever BaseResponseData
 * supplies.
 */
package com.evnovia.discount_business.data.about

import com.evnovia.discount_business.data.BaseResponseData

data class GetContactInfoData(
    val GetContactInfo: GetContactInfo?
) : BaseResponseData()
