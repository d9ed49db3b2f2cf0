/*
 * Response wrapper that adds a nullable PersonalMoneyOrder, read from key PersonalMoneyOrder, to
 * BaseResponseData.
 */
package moneyorder

import com.google.gson.annotations.SerializedName

import com.evnovia.discount_business.data.BaseResponseData

data class MoneyOrderPersonalData(
    @SerializedName("PersonalMoneyOrder") val personalMoneyOrder : PersonalMoneyOrder?
) : BaseResponseData()
