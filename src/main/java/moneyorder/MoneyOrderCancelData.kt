/*
 * Response body that adds a nullable MoneyOrderCancellation to the BaseResponseData it extends.
 */
package moneyorder

import com.evnovia.discount_business.data.BaseResponseData

data class MoneyOrderCancelData(
    val MoneyOrderCancellation: MoneyOrderCancellation?
) : BaseResponseData()
