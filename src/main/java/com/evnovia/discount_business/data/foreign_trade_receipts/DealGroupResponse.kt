/*
 * Wraps a single DealGroupEntry in a response type that extends BaseResponseData.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import com.evnovia.discount_business.data.BaseResponseData

data class DealGroupResponse(
    val DealGroupEntry: DealGroupEntry
): BaseResponseData() {
    /**
     * Replaces the generated data-class toString, printing its own fixed label around
     * DealGroupEntry.
     */
    override fun toString(): String {
        return "ValreRoTableReceiptGrpData(DealGroupEntry=$DealGroupEntry)"
    }
}
