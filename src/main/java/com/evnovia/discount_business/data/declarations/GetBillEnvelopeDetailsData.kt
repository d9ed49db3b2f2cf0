package com.evnovia.discount_business.data.declarations

import com.evnovia.discount_business.data.BaseResponseData

/**
 * The response body nests its payload under this single property.
 */
data class GetBillEnvelopeDetailsData(
    val BusinessCaseGetBillEnvelopeDetails : BusinessCaseGetBillEnvelopeDetails
) : BaseResponseData() {
}
