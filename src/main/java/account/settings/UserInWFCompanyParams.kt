/*
 * Request parameters with four string properties that Gson writes under capitalized keys such as
 * AccountNumber and RequestType.
 */
package account.settings

import com.google.gson.annotations.SerializedName

data class UserInWFCompanyParams(
    @SerializedName("AccountNumber") val accountNumber: String,
    @SerializedName("Amount") val amount: String,
    @SerializedName("CurrencyCode") val currencyCode: String,
    @SerializedName("RequestType") val requestType: String
)
