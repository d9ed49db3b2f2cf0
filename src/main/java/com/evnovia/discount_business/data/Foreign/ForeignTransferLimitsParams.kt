/*
 * Three nullable identifiers, account, linked account and currency, which Gson writes and reads
 * under their capitalized SerializedName keys.
 */
package com.evnovia.discount_business.data.Foreign

import com.google.gson.annotations.SerializedName

data class ForeignTransferLimitsParams(
    @SerializedName("AccountNumber") val accountNumber: String?,
    @SerializedName("LinkedAccountNumber") val linkedAccountNumber: String?,
    @SerializedName("CurrencyID") val currencyID: String?,
)
