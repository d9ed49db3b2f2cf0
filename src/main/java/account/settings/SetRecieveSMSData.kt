/*
 * Wraps one SetReceiveSMSForWF status value in a subclass of BaseResponseData.
 */
package account.settings

import com.evnovia.discount_business.data.BaseResponseData

data class SetRecieveSMSData (
    val SetReceiveSMSForWF : SetReceiveSMSForWF
) : BaseResponseData()
