/*
 * Response holding a nullable list of ListEntry items, so callers must tell a null list from an
 * empty one.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import com.evnovia.discount_business.data.BaseResponseData

data class ValreRoReceiptSwiftData(
    val List: List<ListEntry>?
): BaseResponseData()
