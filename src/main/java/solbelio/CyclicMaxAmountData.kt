/*
 * Response data carrying a single standing-order max amount, extending BaseResponseData.
 */
package solbelio

import com.evnovia.discount_business.data.BaseResponseData

data class CyclicMaxAmountData (
    val StandingOrderMaxAmount: StandingOrderMaxAmount
) : BaseResponseData()
