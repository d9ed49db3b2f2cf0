/*
 * Wraps a ForeignTransfer and derives account ownership from its OwnAccount text.
 */
package com.evnovia.discount_business.data.Foreign

import com.evnovia.discount_business.data.BaseResponseData

data class TransferDisplayData(
    val ForeignTransfer: ForeignTransfer
) : BaseResponseData() {

    fun isAccountOwner(): Boolean{
        // A null OwnAccount gives false, and any text containing "Y" gives true.
        return ForeignTransfer.OwnAccount?.contains("Y") == true
    }
}
