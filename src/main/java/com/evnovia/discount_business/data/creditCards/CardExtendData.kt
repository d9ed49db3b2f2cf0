/*
 * Response payload that carries one CreditCardExtendInfo on top of the BaseResponseData fields.
 */
package com.evnovia.discount_business.data.creditCards

import com.evnovia.discount_business.data.BaseResponseData

data class CardExtendData(
    val CreditCardExtendInfo: CreditCardExtendInfo
): BaseResponseData()
