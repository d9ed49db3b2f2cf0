/*
 * Wraps foreign transfer comments in a BaseResponseData response type.
 */
package com.evnovia.discount_business.data.Foreign

import com.evnovia.discount_business.data.BaseResponseData

data class ForeignCommentsData(
    val ForeignTransferComments: ForeignTransferComments
) : BaseResponseData()
