/*
 * Gson maps the JSON keys IsUserSigner and IsWF onto camel-case string properties.
 */
package account.settings

import com.google.gson.annotations.SerializedName

data class IsUserInWFCompany (
    @SerializedName("IsUserSigner") val isUserSigner : String,
    @SerializedName("IsWF") val isWF : String
)
