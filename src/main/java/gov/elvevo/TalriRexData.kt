package gov.elvevo

import com.evnovia.discount_business.data.BaseResponseData

/**
 * Both fields are non-null, so a response missing either cannot be built as this type.
 */
data class TalriRexData(
    val ExecuteInstitutePayment: ExecuteInstitutePayment,
    val GenericData: GenericData
) : BaseResponseData()
