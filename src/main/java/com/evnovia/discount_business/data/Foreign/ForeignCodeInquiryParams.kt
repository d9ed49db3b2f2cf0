/*
 * Request parameters for a code lookup; Gson maps each property to its capitalized JSON key.
 */
package com.evnovia.discount_business.data.Foreign

import com.google.gson.annotations.SerializedName

data class ForeignCodeInquiryParams(
    @SerializedName("Mode") val mode: String,
    @SerializedName("Code") val code: String,
    @SerializedName("CountryCode") val countryCode: String?
)
