/*
 * Response data extending BaseResponseData, pairing a payment block with GenericData.
 */
package gov.elvevo

import com.evnovia.discount_business.data.BaseResponseData
import com.google.gson.annotations.SerializedName

data class TalriRexData(
    @SerializedName("ExecuteInstitutePayment") val executeInstitutePayment: ExecuteInstitutePayment,
    val GenericData: GenericData
) : BaseResponseData()
