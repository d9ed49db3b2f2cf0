package moneyorder

import com.evnovia.discount_business.data.BaseResponseData

/**
 * Response wrapper for a personal order; PersonalMoneyOrder may be null.
 */
data class MoneyOrderPersonalData(
    val PersonalMoneyOrder : PersonalMoneyOrder?
) : BaseResponseData()
