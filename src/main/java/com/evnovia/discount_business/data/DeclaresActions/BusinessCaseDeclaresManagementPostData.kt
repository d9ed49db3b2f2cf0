/*
 * Response body carrying a CashLimitResponse, extending BaseResponseData like other post data.
 */
package com.evnovia.discount_business.data.DeclaresActions

import com.evnovia.discount_business.data.BaseResponseData

data class BusinessCaseDeclaresManagementPostData(
    val Response: CashLimitResponse
) : BaseResponseData()
