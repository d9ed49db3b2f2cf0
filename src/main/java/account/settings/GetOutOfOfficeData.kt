/*
 * Response data that extends BaseResponseData with a single GetOutOfOffice object.
 */
package account.settings

import com.evnovia.discount_business.data.BaseResponseData

data class GetOutOfOfficeData(
    val GetOutOfOffice: GetOutOfOffice
) : BaseResponseData()
