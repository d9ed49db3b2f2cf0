/*
 * Response wrapper that pairs one registration-info object with the BaseResponseData fields.
 */
package com.evnovia.discount_business.data.Foreign

import com.evnovia.discount_business.data.BaseResponseData

data class ActivitiesData(
    val ActivitiesRegistrationInfo: ActivitiesRegistrationInfo
) : BaseResponseData()
