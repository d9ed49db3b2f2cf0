/*
 * Exposes two Y/N string flags of the simulated transfer as booleans; any value other than exactly
 * Y reads as false.
 */
package com.evnovia.discount_business.data.Foreign

import com.evnovia.discount_business.data.BaseResponseData

data class ForeignTransferSimulationData(
    val ForeignTransfer: ForeignTransfer
) : BaseResponseData() {
    val isCommissionSwitch: Boolean
        get() = ForeignTransfer.ForeignCommissionSwitch == "Y"
    val isWF: Boolean
        get() = ForeignTransfer.IsWF == "Y"
}
