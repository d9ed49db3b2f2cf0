/*
 * Nests a SetOutOfOffice value two levels deep under a BaseResponseData subclass, and the chain
 * ends in one ServiceStatus string.
 */
package account.settings

import com.evnovia.discount_business.data.BaseResponseData

class SetOutOfOfficeResponse (
    val setOutOfOfficeDataBaseResponseData : SetOutOfOfficeDataBaseResponseData
) : BaseResponseData() {

    data class SetOutOfOfficeDataBaseResponseData(
        val SetOutOfOffice: SetOutOfOffice
    )

    data class SetOutOfOffice (
        val ServiceStatus : String
    )
}
