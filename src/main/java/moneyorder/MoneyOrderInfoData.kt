package moneyorder

import com.evnovia.discount_business.data.BaseResponseData

/**
 * Response wrapper whose MoneyOrderInfo is null when the response omits it.
 */
data class MoneyOrderInfoData(
    val MoneyOrderInfo: MoneyOrderInfo?
) : BaseResponseData()
