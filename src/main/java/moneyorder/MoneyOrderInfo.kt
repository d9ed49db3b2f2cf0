/*
 * Nullable money order settings for Gson; each SerializedName binds a camelCase property to its
 * capitalized JSON key, including two nested detail objects.
 */
package moneyorder

import com.google.gson.annotations.SerializedName

data class MoneyOrderInfo(
    @SerializedName("WithdrawalMultiple") val withdrawalMultiple: Int?,
    @SerializedName("OrderMax") val orderMax: Int?,
    @SerializedName("ValidityDuration") val validityDuration: Int?,
    @SerializedName("PersonalOrderInfo") val personalOrderInfo: PersonalOrderInfo?,
    @SerializedName("FriendOrderInfo") val friendOrderInfo: FriendOrderInfo?
)
