/*
 * Response wrapper that adds one nullable MoneyOrderInfo, read from key MoneyOrderInfo, to
 * BaseResponseData.
 */
package moneyorder

import com.google.gson.annotations.SerializedName

import com.evnovia.discount_business.data.BaseResponseData

data class MoneyOrderInfoData(
    @SerializedName("MoneyOrderInfo") val moneyOrderInfo: MoneyOrderInfo?
) : BaseResponseData()
