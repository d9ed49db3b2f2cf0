/*
 * Request parameters that Gson serializes under capitalized keys, for example transferType as
 * TransferType.
 */
package com.evnovia.discount_business.data.Foreign

import com.google.gson.annotations.SerializedName

data class ForeignBeneficiariesParams(
    @SerializedName("TransferType") val transferType: String,
    @SerializedName("AccountNumber") val accountNumber: String,
    @SerializedName("Mode") val mode: String
)
