/*
 * Response wrapping an optional TableListRoot, which may be null when the reply has no table.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import com.evnovia.discount_business.data.BaseResponseData

data class ValreRoTable(
        val TableListRoot: TableListRoot?
): BaseResponseData() {
    /**
     * Overrides the generated toString with a fixed label around TableListRoot.
     */
    override fun toString(): String {
        return "ValreRoTableData(TableListRoot=$TableListRoot)"
    }
}
