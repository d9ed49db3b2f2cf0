/*
 * Holds seven customer attributes as non-null strings, including the four Sw fields.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

data class CustomerDetails(
    val CommissionSw: String,
    val DeductionFileNo: String,
    val Department: String,
    val LocalSw: String,
    val MobilitySw: String,
    val PhoneNo: String,
    val ResidentSw: String
)
