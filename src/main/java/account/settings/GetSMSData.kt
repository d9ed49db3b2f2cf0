/*
 * Wraps one ReceiveSMSForWF value in a subclass of BaseResponseData.
 */
package account.settings

import com.evnovia.discount_business.data.BaseResponseData

data class GetSMSData(
    val ReceiveSMSForWF: ReceiveSMSForWF
) : BaseResponseData()
