/*
 * Response data that extends BaseResponseData with a CalculateForeignAccountsIBAN result.
 */
package account.settings

import com.evnovia.discount_business.data.BaseResponseData

data class ForeignIbanData(
    val CalculateForeignAccountsIBAN: CalculateForeignAccountsIBAN
): BaseResponseData()
