package moneyorder

import com.google.gson.annotations.SerializedName

/**
 * The user's own open money order: its amount and order number, as the cancel request sends them.
 */
data class PersonalOrderInfo(
    @SerializedName("Amount") val amount: String?,
    @SerializedName("OrderNumber") val orderNumber: String?
)
