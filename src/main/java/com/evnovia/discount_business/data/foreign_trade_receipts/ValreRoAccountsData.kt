package com.evnovia.discount_business.data.foreign_trade_receipts

import com.evnovia.discount_business.data.BaseResponseData

/**
 * Wraps the accounts under a ValreRoAccounts key, alongside the base response fields.
 */
data class ValreRoAccountsData(
    val ValreRoAccounts: ValreRoAccounts
) : BaseResponseData()
