/*
 * Response data that extends BaseResponseData with one DeleteFromCellularToken result.
 */
package account.settings

import com.evnovia.discount_business.data.BaseResponseData

data class CellularTokenData(
    val DeleteFromCellularToken: DeleteFromCellularToken
): BaseResponseData()
