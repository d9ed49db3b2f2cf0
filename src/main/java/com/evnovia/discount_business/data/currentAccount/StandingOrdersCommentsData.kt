/*
 * Adds an optional standing-orders comments payload to the fields inherited from BaseResponseData.
 */
package com.evnovia.discount_business.data.currentAccount

import com.evnovia.discount_business.data.BaseResponseData

data class StandingOrdersCommentsData (
    val standingOrdersComments: StandingOrdersComments?
) : BaseResponseData()
