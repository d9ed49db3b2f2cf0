/*
 * Wraps a single CalculateIBAN value in a subclass of BaseResponseData.
 */
package account.settings

import com.evnovia.discount_business.data.BaseResponseData

data class IbanData(
    val CalculateIBAN: CalculateIBAN
) : BaseResponseData()
