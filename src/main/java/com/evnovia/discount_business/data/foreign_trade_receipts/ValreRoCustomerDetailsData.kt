/*
 * Carries the customer details alongside the base response fields.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import com.evnovia.discount_business.data.BaseResponseData

data class ValreRoCustomerDetailsData(val CustomerDetails: CustomerDetails) : BaseResponseData()
